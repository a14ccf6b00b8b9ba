/*
 * Volley error listener bound to a WebPageArticleDetailActivity. onErrorResponse only passes the
 * error to ApiErrorListener's handling.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ArticleLikeErrorListener extends ApiErrorListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleLikeErrorListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
