/*
 * Error callback for the topic load on the vote list screen; it defers to the base handler, and
 * the header texts keep their current values.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicLoadErrorListener extends ApiErrorListener {
    final VoteListActivity activity;

    TopicLoadErrorListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
