/*
 * Volley error callback for a BaseActivity: it keeps a reference to the activity and handles
 * errors only through the ApiErrorListener base behaviour.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BaseErrorListener extends ApiErrorListener {
    final BaseActivity activity;

    BaseErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
