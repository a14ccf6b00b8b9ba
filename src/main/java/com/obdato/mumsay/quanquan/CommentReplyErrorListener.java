/*
 * Error listener for the reply request that only runs the base error handling; unlike the list
 * error listener, it leaves the activity's state as it is.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class CommentReplyErrorListener extends ApiErrorListener {

    final CommentDetailActivity activity;

    CommentReplyErrorListener(CommentDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
