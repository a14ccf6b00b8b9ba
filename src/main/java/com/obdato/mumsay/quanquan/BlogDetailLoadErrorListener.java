/*
 * Volley error listener for BlogDetailActivity; its onErrorResponse only calls ApiErrorListener's
 * handling and does nothing further with the activity.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogDetailLoadErrorListener extends ApiErrorListener {
    final BlogDetailActivity activity;

    BlogDetailLoadErrorListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
