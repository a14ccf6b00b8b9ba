/*
 * Volley error listener bound to a WebPageArticleDetailActivity. Every error goes straight to
 * ApiErrorListener's handling, with nothing added for this screen.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ArticleCountErrorListener extends ApiErrorListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleCountErrorListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
