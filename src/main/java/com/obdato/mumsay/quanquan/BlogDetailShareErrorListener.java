/*
 * Volley error listener for BlogDetailActivity; onErrorResponse passes the error to
 * ApiErrorListener's base handling and adds nothing specific to this screen.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogDetailShareErrorListener extends ApiErrorListener {
    final BlogDetailActivity activity;

    BlogDetailShareErrorListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
