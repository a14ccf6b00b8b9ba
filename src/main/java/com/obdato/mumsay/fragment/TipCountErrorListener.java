/*
 * Error callback for the message tip count request; it adds nothing of its own and defers to the
 * base ApiErrorListener behaviour.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class TipCountErrorListener extends ApiErrorListener {
    final FragmentPageMessage messagePage;

    TipCountErrorListener(FragmentPageMessage messagePage) {
        this.messagePage = messagePage;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        super.onErrorResponse(volleyerror);
    }
}
