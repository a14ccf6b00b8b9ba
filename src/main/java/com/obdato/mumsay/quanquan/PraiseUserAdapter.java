/*
 * Shows the activity's users list in a list view, one row per user, and reads that list on every
 * call, so the activity owns the data. getView inflates item_user only when no recycled view is
 * passed in and keeps its four views in a PraiseUserViewHolder stored as the view's tag. It then
 * rebinds the avatar, name, type text and follow button on every call. Each row's follow button
 * gets a new PraiseUserClickListener bound to the user shown in that row.
 */
package com.obdato.mumsay.quanquan;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;

/**
 * 点赞用户列表适配器
 */
final class PraiseUserAdapter extends BaseAdapter {

    final PraiseListActivity activity;

    PraiseUserAdapter(PraiseListActivity activity) {
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return activity.users.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UserVO user = activity.users.get(position);
        PraiseUserViewHolder holder;
        // A null convertView means there is no recycled row, so the row is inflated and its views
        // are cached in a holder set as the tag; otherwise the holder comes from the tag.
        if (convertView == null) {
            holder = new PraiseUserViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_user, null);
            holder.icon = (CircularImage) convertView.findViewById(R.id.user_icon);
            holder.name = (TextView) convertView.findViewById(R.id.user_name);
            holder.state = (TextView) convertView.findViewById(R.id.user_state);
            holder.attention = (TextView) convertView.findViewById(R.id.tv_attention);
            convertView.setTag(holder);
        } else {
            holder = (PraiseUserViewHolder) convertView.getTag();
        }

        // Each field is set in both branches because a recycled row would otherwise still show the
        // previous user's avatar or text.
        if (!TextUtils.isEmpty(user.getMmUserSmallpic())) {
            RequestManager.loadImage(user.getMmUserSmallpic(), holder.icon,
                    0, 0);
        } else {
            holder.icon.setImageResource(R.drawable.default_icon_user);

        }
        if (!TextUtils.isEmpty(user.getMmUserName())) {
            holder.name.setText(user.getMmUserName());
        } else {
            holder.name.setText("");
        }
        if (!TextUtils.isEmpty(user.getMmUserTypeDetail())) {
            holder.state.setText(user.getMmUserTypeDetail());

        } else {
            holder.state.setText("");
        }
        // The follow button is hidden on the current user's own row. equals is called on
        // activity.currentUserId, so that field must not be null.
        if (activity.currentUserId.equals(user.getMmUserId())) {
            holder.attention.setVisibility(View.GONE);
        } else {
            holder.attention.setVisibility(View.VISIBLE);
        }
        // A HasFoucs value of 0 gives the purple "+ 关注" button; any other value gives the
        // already-followed style and text colours.
        if (user.getHasFoucs() == 0)// 没有关注
        {

            holder.attention.setBackgroundResource(R.drawable.common_btn_purple_selector);
            holder.attention.setText("+ 关注");
            ColorStateList csl = activity.getResources().getColorStateList(
                    R.color.common_text_color_selector);
            holder.attention.setTextColor(csl);
        } else {

            holder.attention.setBackgroundResource(R.drawable.common_btn_already_attention_selector);
            holder.attention.setText("已关注");
            ColorStateList csl = activity.getResources().getColorStateList(R.color.common_text_color_selector1);
            holder.attention.setTextColor(csl);
        }
        // A new listener is made on every bind, so a recycled button acts on the user now shown
        // rather than the one it was first bound to.
        holder.attention.setOnClickListener(new PraiseUserClickListener(this, user));
        return convertView;
    }


}
