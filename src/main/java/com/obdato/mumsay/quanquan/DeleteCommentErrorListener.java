/*
 * Error callback for comment deletion; it only runs the base ApiErrorListener handling and changes
 * nothing on the activity.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class DeleteCommentErrorListener extends ApiErrorListener {

    final CommentDetailActivity activity;

    DeleteCommentErrorListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
