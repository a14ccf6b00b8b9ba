package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogDetailCommentCallback extends ApiResponseListener {
    final BlogDetailActivity activity;

    BlogDetailCommentCallback(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        // replyType goes back to 20 before the result is checked, so it is reset even on failure.
        if (activity.replyType != 20) activity.replyType = 20;
        if (super.isSuccess(response)) {
            activity.commentEdit.setText(""); // 清空输入框

            // A non-null replyTarget means this was a reply, so the comment count stays the same.
            if (activity.replyTarget != null) {
                BlogDetailActivity.onReplyDone(activity);
                ToastHelper.showToast(activity, "回复成功");
            } else {
                // Pre-increment, so the view shows the new count: 4 becomes 5.
                activity.commentCountView.setText("" + ++activity.commentCount);
                BlogDetailActivity.onCommentDone(activity);
                activity.commentButton.performClick();
                ToastHelper.showToast(activity, "评论成功");
            }
            LoadingDialogHelper.showLoading(activity);

            if (activity.pageIndex > 1) {
                // This squares the value reset above: 20 becomes 400, and only past the first
                // page.
                activity.replyType = activity.replyType * activity.replyType;
                BlogDetailActivity.refreshDetail(activity);
            }

            // Drafts are cleared only on success, just before the replies reload.
            activity.draftComments.clear();
            activity.loadReplies();
        }

        return super.isSuccess(response);
    }
}
