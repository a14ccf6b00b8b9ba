/*
 * Error handler for subscribe requests that adds nothing to ApiErrorListener's own handling.
 */
package com.obdato.mumsay.article;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class SubscribeErrorListener extends ApiErrorListener {
    final AuthorHomeActivity activity;

    SubscribeErrorListener(AuthorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
