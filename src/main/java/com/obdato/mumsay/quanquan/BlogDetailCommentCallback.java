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
        // pageSize goes back to 20 before the result is checked, so it is reset even on failure.
        if (activity.pageSize != 20) activity.pageSize = 20;
        if (super.isSuccess(response)) {
            activity.commentEdit.setText(""); // 清空输入框

            // A non-null replyTo means this was a reply, so the comment count stays the same.
            if (activity.replyTo != null) {
                BlogDetailActivity.onReplyDone(activity);
                ToastHelper.showToast(activity, "回复成功");
            } else {
                // Pre-increment, so the view shows the new count: 4 becomes 5.
                activity.reviewCountText.setText("" + ++activity.commentCount);
                BlogDetailActivity.onCommentDone(activity);
                activity.reviewButton.performClick();
                ToastHelper.showToast(activity, "评论成功");
            }
            LoadingDialogHelper.showLoading(activity);

            if (activity.pageNo > 1) {
                // This squares the value reset above: 20 becomes 400, and only past the first
                // page.
                activity.pageSize = activity.pageSize * activity.pageSize;
                activity.pageNo = 1;
            }

            // Uploaded pictures are cleared only on success, just before the comments reload.
            activity.uploadedPics.clear();
            activity.loadComments();
        }

        return super.isSuccess(response);
    }
}
