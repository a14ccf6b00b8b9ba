/*
 * Handles a failed vote submission on the discovery home page by passing the Volley error to
 * ApiErrorListener's common handling unchanged.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class VoteSubmitErrorListener extends ApiErrorListener {
    final FragmentDiscoverHome home;

    VoteSubmitErrorListener(FragmentDiscoverHome home) {
        this.home = home;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
