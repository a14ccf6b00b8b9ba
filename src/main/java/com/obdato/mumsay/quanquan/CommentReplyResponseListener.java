package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class CommentReplyResponseListener extends ApiResponseListener {

    final CommentDetailActivity activity;

    CommentReplyResponseListener(CommentDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * On success, clears and hides the input, marks the list for a refresh, shows a toast and
     * reloads replies. Returns the base result.
     */
    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            activity.editText.setText("");
            activity.commentLayout.setVisibility(View.GONE);
            activity.refreshAfterReply = true;
            ToastHelper.showToast(activity, "回复成功");
            // 重新加载data
            LoadingDialogHelper.showLoading(activity);
            // Past page 1 the page size is squared before reloading, so the default 20 becomes
            // 400; CommentListResponseListener sets it back to 20.
            if (activity.pageNo > 1) {
                activity.pageSize = activity.pageSize * activity.pageSize;
                activity.pageNo = 1;
            }
            activity.loadReplies();
        }
        return super.isSuccess(response);
    }
}
