/*
 * Feeds a list of blog comments into a ListView, building each row with the author, badges, text,
 * picture, like count and a nested block of replies, and wiring taps to small listener classes
 * that hold the adapter. The static helpers work with those listeners: one shows an action popup
 * above a row, one flips the current user's like on a comment, and one deletes a comment. The two
 * network helpers post an ApiRequest through RequestManager and leave the outcome to callback
 * objects. Ownership is decided by comparing the session user's id string with the comment
 * author's id turned into a string.
 */
package com.obdato.mumsay.quanquan;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CommentAdapter extends BaseAdapter {

    /**
     * Shared with the listener classes, which use it as the Context for popups, loading dialogs
     * and started activities; ReplyPopupClickListener also casts it to BlogDetailActivity.
     */
    Activity activity;

    /**
     * The constructor replaces this initial list with the caller's list object, and getCount and
     * getView read that same object; a null argument makes getCount throw.
     */
    List<BlogCommentVO> comments = new ArrayList<>();

    public CommentAdapter(Activity activity, List<BlogCommentVO> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    // 回帖操作弹窗：自己的回帖只能删除，别人的可以回复或举报
    static void showCommentPopup(CommentAdapter adapter, View anchor, BlogCommentVO comment,
                                 BlogCommentVO parentComment, int position) {
        // Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT values
        // given to the PopupWindow.
        View popupView = LayoutInflater.from(adapter.activity).inflate(R.layout.layout_reply_pop, null);
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key focus and closes on an outside tap; the transparent
        // ColorDrawable(0) background is what older platform versions need for that.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // showAsDropDown places the popup under the anchor's bottom edge, and the negative y
        // offset lifts it by the anchor's height plus 55dp. For example, an anchor 40px tall with
        // 55dp converting to 110px gives an offset of -150, so the popup sits above the row.
        popupWindow.showAsDropDown(anchor, 0, -(DensityUtil.dip2px(adapter.activity, 55f) + anchor.getHeight()));
        Log.e("TAG", "width: " + anchor.getWidth());
        Button replyButton = (Button) popupView.findViewById(R.id.reply_btn);
        Button reportButton = (Button) popupView.findViewById(R.id.report_btn);
        Button deleteButton = (Button) popupView.findViewById(R.id.del_btn);
        // Both branches set all three buttons, so the result does not depend on the layout's
        // initial visibilities. All three listeners are attached in either case, and only visible
        // buttons can receive taps.
        if (UserSession.getInstance().getUserVO().getMmUserId().equals("" + comment.getMmUserId())) {
            replyButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            replyButton.setVisibility(View.VISIBLE);
            reportButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
        replyButton.setOnClickListener(new ReplyPopupClickListener(adapter, popupWindow, comment));
        reportButton.setOnClickListener(new ReportPopupClickListener(adapter, popupWindow, comment));
        // Only the delete listener receives parentComment and position, the two values
        // deleteComment needs for its result listener.
        deleteButton.setOnClickListener(new DeletePopupClickListener(adapter, popupWindow, comment,
                parentComment, position));
    }

    // 点赞或取消点赞
    static void toggleCommentZan(CommentAdapter adapter, BlogCommentVO comment, TextView zanView) {
        int kind;
        // The request asks for the opposite of the current state: getHashZan() 0 sends kind "1",
        // and any other value sends kind "0".
        if (comment.getHashZan() == 0) {
            kind = 1;
        } else {
            kind = 0;
        }
        // This method shows the loading dialog but never dismisses it.
        LoadingDialogHelper.showLoading(adapter.activity);
        // LinkedHashMap keeps insertion order, so the parameters reach ApiRequest in the order
        // written here.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        data.put("ooBlogId", comment.getOoBlogId());
        data.put("ooCommentId", "" + comment.getOoCommentId());
        data.put("kind", String.valueOf(kind));
        // The success callback is given the row's zan view, the kind that was sent and the
        // comment, which ties the reply to that exact row.
        ApiRequest request = new ApiRequest("zanBlogComment.do", data, "comment",
                new CommentZanTypeToken(adapter).getType(),
                new CommentZanCallback(adapter, zanView, kind, comment),
                new CommentZanErrorCallback(adapter), false);
        RequestManager.getInstance().addRequest(request);
    }

    // 删除回帖
    static void deleteComment(CommentAdapter adapter, BlogCommentVO comment, BlogCommentVO parentComment,
                              int position) {
        LoadingDialogHelper.showLoading(adapter.activity);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        data.put("ooBlogId", comment.getOoBlogId());
        data.put("commentType", "1");
        data.put("ooCommentId", "" + comment.getOoCommentId());
        // A comment whose getOoPid() is null or empty sends no ooCommentPid key at all.
        if (!TextUtils.isEmpty(comment.getOoPid())) {
            data.put("ooCommentPid", "" + comment.getOoPid());
        }
        // This request uses the ApiRequest constructor without the trailing boolean. Its listener
        // gets parentComment and position, so callers must pass the values that match the tapped
        // row.
        ApiRequest request = new ApiRequest("deleteBlogComments.do", data, "comment",
                new DeleteCommentTypeToken(adapter).getType(),
                new DeleteCommentListener(adapter, parentComment, position),
                new DeleteCommentErrorCallback(adapter));
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public final int getCount() {
        return comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row index doubles as the id, so ids shift whenever the list order changes.
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A new row is inflated and its child views are looked up once, then cached in the tag; a
        // recycled row gets its holder back from the tag. Because a recycled row still shows the
        // previous comment's text, images and listeners, each check below sets the view in both
        // branches.
        if (convertView == null) {
            holder = new CommentViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_blog_comment, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.review_view);
            holder.avatarImage = (CircularImage) convertView.findViewById(R.id.user_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.user_state);
            holder.contentText = (TextView) convertView.findViewById(R.id.time_text);
            holder.likeText = (TextView) convertView.findViewById(R.id.title_text);
            holder.picView = (ImageView) convertView.findViewById(R.id.reply_view);
            holder.replyText = (TextView) convertView.findViewById(R.id.blog_praise_count_text);
            holder.deleteButton = (Button) convertView.findViewById(R.id.operate_btn);
            holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.reply_layout);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        BlogCommentVO vo = comments.get(position);
        // Only the first row shows avatarView, and the else branch hides it again on rows recycled
        // from position 0.
        if (position == 0) {
            holder.avatarView.setVisibility(View.VISIBLE);
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
        // 图像
        if (!TextUtils.isEmpty(vo.getMmUserPic())) {
            RequestManager.loadImage(vo.getMmUserPic(), holder.avatarImage, 0, 0);
        } else {
            holder.avatarImage.setImageResource(R.drawable.default_icon_user);
        }
        ((LinearLayout) holder.avatarImage.getParent()).setOnClickListener(new AvatarClickListener(this, vo));

        // 名字
        if (!TextUtils.isEmpty(vo.getMmUserName())) {
            holder.nameText.setText(vo.getMmUserName());
        } else {
            holder.nameText.setText("");
        }
        // 楼主标识
        if (vo.getMmUserIsLz() == 1) { // 是楼主
            // The owner badge goes to the right of the name, and the else branch clears it so a
            // recycled row loses an earlier badge.
            Drawable rightDraw = activity.getResources().getDrawable(R.drawable.icon_blog_owner);
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDraw, null);
        } else {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // 用户状态
        if (!TextUtils.isEmpty(vo.getMmUserTypeDetail())) {
            holder.timeText.setText(vo.getMmUserTypeDetail());
        } else {
            holder.timeText.setText("");
        }
        // 发布时间
        if (!TextUtils.isEmpty(vo.getDeployTime())) {
            holder.contentText.setText(vo.getDeployTime());
        } else {
            holder.contentText.setText("");
        }
        // 内容
        if (!TextUtils.isEmpty(vo.getOoCommentDesc())) {
            // likeText holds the comment body, and tapping it runs ReplyClickListener for this
            // comment. An empty body also clears the listener, so a recycled row cannot act on the
            // previous comment.
            holder.likeText.setText(vo.getOoCommentDesc());
            holder.likeText.setOnClickListener(new ReplyClickListener(this, vo));
        } else {
            holder.likeText.setText("");
            holder.likeText.setOnClickListener(null);
        }
        // 图片
        if (!TextUtils.isEmpty(vo.getOoCommentPic())) {
            holder.picView.setVisibility(View.VISIBLE);
            // The image is loaded with R.drawable.default_img_160x120 passed twice and 170dp
            // converted to pixels.
            RequestManager.loadScaledImage(vo.getOoCommentPic(), holder.picView, R.drawable.default_img_160x120,
                    R.drawable.default_img_160x120, DensityUtil.dip2px(activity, 170f));
            holder.picView.setOnClickListener(new CommentPicClickListener(this, vo));
        } else {
            holder.picView.setVisibility(View.GONE);
        }
        // 自己的回帖显示删除，否则显示举报
        if (UserSession.getInstance().getUserVO().getMmUserId().equals(vo.getMmUserId() + "")) {
            holder.deleteButton.setText("删除");
        } else {
            holder.deleteButton.setText("举报");
        }
        // 点赞数目
        holder.replyText.setText(vo.getZanNum() + "");
        // replyText shows the zan count, with the pressed thumb icon when getHashZan() is positive
        // and the selector icon otherwise.
        if (vo.getHashZan() > 0) {
            holder.replyText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.getResources().getDrawable(R.drawable.icon_thumbs_small_pressed), null);
        } else {
            holder.replyText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    activity.getResources().getDrawable(R.drawable.icon_thumbs_small_selector), null);
        }
        // New listeners are created on every bind, so each click acts on the comment bound now and
        // not on one from a recycled row.
        holder.replyText.setOnClickListener(new ReplyViewClickListener(this, vo, holder));
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(new DeleteOrReportClickListener(this, holder, vo, position));
        // The container must be cleared first; otherwise a recycled row would keep the previous
        // comment's reply rows and add the new ones after them.
        holder.replyLayout.removeAllViews();
        // A null or empty reply list leaves the container empty and also skips the more-replies
        // link, even when getLeftReplyNum() is positive.
        if (vo.getAllBackInfo() != null && vo.getAllBackInfo().size() > 0) {
            List<BlogCommentVO> list = vo.getAllBackInfo();
            for (int i = 0; i < list.size(); i++) {
                BlogCommentVO temp = list.get(i);
                // Each reply row is freshly inflated, so content and time, which are set only when
                // non-empty, start from the layout's defaults rather than from stale text.
                LinearLayout replyLayout = (LinearLayout)
                        LayoutInflater.from(activity).inflate(R.layout.item_comment_reply, null);
                TextView tempName = (TextView) replyLayout.findViewById(R.id.user_name);
                TextView tempToName = (TextView) replyLayout.findViewById(R.id.to_user_name);
                TextView tempContent = (TextView) replyLayout.findViewById(R.id.reply_content);
                TextView tempTime = (TextView) replyLayout.findViewById(R.id.time_view);
                // 作者姓名
                if (!TextUtils.isEmpty(temp.getMmUserName())) {
                    tempName.setText(temp.getMmUserName());
                } else {
                    tempName.setText("火星用户");
                }
                tempName.setOnClickListener(new AuthorClickListener(this, temp));
                // 目标作者姓名
                tempToName.setOnClickListener(new ToUserClickListener(this, temp));
                if (!TextUtils.isEmpty(temp.getMmToUserName())) {
                    tempToName.setText(temp.getMmToUserName() + "：");
                } else {
                    tempToName.setText("火星用户：");
                }
                // 目标作者楼主标识
                if (temp.getMmToUserIsLz() == 1) { // 是楼主
                    // For a target who is the blog owner, the badge is added and the text is reset
                    // to the name plus a space, replacing the colon suffix set just above; a
                    // target named A shows "A " with the badge instead of "A：".
                    Drawable rightDraw = activity.getResources().getDrawable(R.drawable.icon_blog_owner);
                    tempToName.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDraw, null);
                    tempToName.setText((TextUtils.isEmpty(temp.getMmToUserName())
                            ? "火星用户" : temp.getMmToUserName()) + " ");
                } else {
                    tempToName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // 回复内容
                if (!TextUtils.isEmpty(temp.getOoCommentDesc())) {
                    tempContent.setText(temp.getOoCommentDesc());
                }
                // 回复时间
                if (!TextUtils.isEmpty(temp.getDeployTime())) {
                    tempTime.setText(temp.getDeployTime());
                }
                // The click target is the content view's parent, and it receives the reply, its
                // top-level comment and the reply's index i within getAllBackInfo().
                LinearLayout layout = (LinearLayout) tempContent.getParent();
                layout.setOnClickListener(new CommentLikeClickListener(this, temp, vo, i));
                holder.replyLayout.addView(replyLayout);
            }
            // The link is built in code, right-aligned with 10dp margins above and below, and
            // appended after the reply rows; for example, 3 replies left gives "更多3条回复".
            if (vo.getLeftReplyNum() > 0) {
                // 查看更多
                TextView moreView = new TextView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.RIGHT;
                params.setMargins(0, DensityUtil.dip2px(activity, 10f), 0, DensityUtil.dip2px(activity, 10f));
                moreView.setLayoutParams(params);
                moreView.setTextSize(15f);
                moreView.setTextColor(activity.getResources().getColor(R.color.purple));
                moreView.setText("更多" + vo.getLeftReplyNum() + "条回复");
                moreView.setOnClickListener(new CommentDetailClickListener(this, vo));
                holder.replyLayout.addView(moreView);
            }
        }
        return convertView;
    }
}
