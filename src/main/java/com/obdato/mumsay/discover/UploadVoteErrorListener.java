/*
 * Error callback for the vote upload; the base handler processes the error, and the launch screen
 * stays open.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class UploadVoteErrorListener extends ApiErrorListener {
    final VoteLaunchActivity activity;

    UploadVoteErrorListener(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
