/*
 * Backs the comment screen's reply list with the activity's replyList, recycling row views through
 * a view holder. Each bind fills user, target user, content and time, using placeholders for empty
 * fields, marks replies to the blog owner with an icon, and attaches a click listener that asks
 * the activity for a reply popup.
 */
package com.obdato.mumsay.quanquan;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.util.DensityUtil;

final class CommentReplyAdapter extends BaseAdapter {

    final CommentDetailActivity activity;

    private CommentReplyAdapter(CommentDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter only selects this package-visible constructor and is ignored.
     */
    CommentReplyAdapter(CommentDetailActivity activity, byte dummy) {
        this(activity);
    }

    @Override
    public final int getCount() {
        // Count and items read replyList live, so list changes appear after notifyDataSetChanged.
        return activity.replyList.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.replyList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the position, so ids shift when a reply is removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentReplyViewHolder holder;
        // Only a new row is inflated and gets its holder as the tag; recycled views bring their
        // holder back.
        if (convertView == null) {
            holder = new CommentReplyViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_comment_reply, null);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linear_layout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The inner layout fills the row width and is indented 55dp, converted to pixels for
            // the screen density.
            params.leftMargin = DensityUtil.dip2px(activity, 55);
            holder.linearLayout.setLayoutParams(params);

            holder.userNameView = (TextView) convertView.findViewById(R.id.user_name);
            holder.toUserNameView = (TextView) convertView.findViewById(R.id.to_user_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.reply_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_view);
            convertView.setTag(holder);
        } else {
            holder = (CommentReplyViewHolder) convertView.getTag();
        }
        BlogCommentVO comment = (BlogCommentVO) activity.replyList.get(position);
        // 用户名
        if (!TextUtils.isEmpty(comment.getMmUserName())) {
            holder.userNameView.setText(comment.getMmUserName());
        } else {
            // A missing user name falls back to a fixed placeholder name.
            holder.userNameView.setText("火星用户");
        }
        // 被用户
        if (!TextUtils.isEmpty(comment.getMmToUserName())) {
            // Target names get a trailing full-width colon.
            holder.toUserNameView.setText(comment.getMmToUserName() + "：");
        } else {
            holder.toUserNameView.setText("火星用户：");
        }
        // For a reply to the blog owner, the colon text is replaced by the name and a space, with
        // the owner icon on its right.
        if (comment.getMmToUserIsLz() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_blog_owner);
            holder.toUserNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            holder.toUserNameView.setText((TextUtils.isEmpty(comment.getMmToUserName()) ? "火星用户" : comment.getMmToUserName()) + " ");
        } else {
            // Clears any owner icon left from an earlier bind of this recycled view.
            holder.toUserNameView.setCompoundDrawables(null, null, null, null);
        }
        // 内容
        if (!TextUtils.isEmpty(comment.getOoCommentDesc())) {
            // Empty content or an empty time clears the row's text.
            holder.contentView.setText(comment.getOoCommentDesc());
        } else {
            holder.contentView.setText("");
        }
        // 时间
        if (!TextUtils.isEmpty(comment.getDeployTime())) {
            holder.timeView.setText(comment.getDeployTime());
        } else {
            holder.timeView.setText("");
        }
        // A fresh listener on each bind, so a click reports this row's current comment and
        // position.
        holder.contentView.setOnClickListener(new CommentReplyItemClickListener(this, comment, position));
        return convertView;
    }
}
