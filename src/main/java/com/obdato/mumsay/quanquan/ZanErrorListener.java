/*
 * Volley error handler for the like request; it hands the error to the shared ApiErrorListener
 * handling.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ZanErrorListener extends ApiErrorListener {
    ZanErrorListener(BlogListAdapter adapter) {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
