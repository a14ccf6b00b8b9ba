/*
 * Error callback for the follow-status query on the vote list screen; the error goes to the base
 * handler, and the button keeps its drawable.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class FollowStatusErrorListener extends ApiErrorListener {
    final VoteListActivity activity;

    FollowStatusErrorListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
