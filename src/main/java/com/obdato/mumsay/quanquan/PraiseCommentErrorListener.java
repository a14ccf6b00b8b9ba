/*
 * Error callback for the comment like request; it only runs ApiErrorListener's handling and leaves
 * the like count and icon as they were.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PraiseCommentErrorListener extends ApiErrorListener {


    final CommentDetailActivity activity;

    PraiseCommentErrorListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
