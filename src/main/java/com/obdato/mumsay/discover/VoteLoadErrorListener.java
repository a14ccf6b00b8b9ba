/*
 * Error callback for loading a vote on the discover home fragment; the base handler handles the
 * error, and no vote is shown.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class VoteLoadErrorListener extends ApiErrorListener {
    final FragmentDiscoverHome home;

    VoteLoadErrorListener(FragmentDiscoverHome home) {
        this.home = home;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
