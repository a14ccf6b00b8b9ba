/*
 * Error callback for the follow toggle request; the base handler deals with the error, and
 * collected and the button stay unchanged.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class FollowToggleErrorListener extends ApiErrorListener {
    final VoteListActivity activity;

    FollowToggleErrorListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
