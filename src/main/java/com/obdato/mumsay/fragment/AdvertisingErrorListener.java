/*
 * Error callback for the advertising request; it only runs the base ApiErrorListener handling and
 * leaves the fragment's banner and state unchanged.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class AdvertisingErrorListener extends ApiErrorListener {
    final FragmentPageNews fragment;

    AdvertisingErrorListener(FragmentPageNews fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
