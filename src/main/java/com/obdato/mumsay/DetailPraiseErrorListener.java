/*
 * Volley error listener bound to a WebPageDetailActivity. onErrorResponse only passes the error to
 * ApiErrorListener.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class DetailPraiseErrorListener extends ApiErrorListener {
    final WebPageDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    DetailPraiseErrorListener(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
