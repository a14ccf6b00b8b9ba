/*
 * Handles a reply delete response: on success it removes the reply at the stored position,
 * refreshes the adapter, shows a toast and sets the shared comment-deleted flag.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class CommentDeleteResponseListener extends ApiResponseListener {

    final CommentDetailActivity activity;

    final int position;

    CommentDeleteResponseListener(CommentDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            // The position was fixed when this listener was built, so it must still match the
            // reply's index in replyList when the response arrives.
            activity.replyList.remove(position);
            activity.replyAdapter.notifyDataSetChanged();
            ToastHelper.showToast(activity, "删除成功");
            // Set on the shared AppFlags instance rather than on the activity.
            AppFlags.getInstance().setCommentDeleted(true);
        }
        return super.isSuccess(response);
    }
}
