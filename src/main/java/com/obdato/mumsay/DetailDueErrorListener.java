/*
 * Volley error listener bound to a WebPageDetailActivity. Each error is passed to ApiErrorListener
 * with no extra handling.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class DetailDueErrorListener extends ApiErrorListener {
    final WebPageDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    DetailDueErrorListener(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
