/*
 * Volley error listener bound to a BaseActivity. It passes every error unchanged to
 * ApiErrorListener's handling.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BaseErrorListener2 extends ApiErrorListener {
    final BaseActivity activity;

    BaseErrorListener2(BaseActivity activity) {
        this.activity = activity;
    };

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    };
}
