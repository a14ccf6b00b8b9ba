/*
 * On a failed reply list request, runs the base error handling and then clears the activity's
 * loading flag.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class CommentListErrorListener extends ApiErrorListener {

    final CommentDetailActivity activity;

    CommentListErrorListener(CommentDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Matches the reset on the success path, so the flag clears on both outcomes.
        activity.isLoading = false;
    }
}
