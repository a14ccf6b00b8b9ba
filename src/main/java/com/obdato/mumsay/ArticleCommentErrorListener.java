/*
 * Volley error listener bound to a WebPageArticleDetailActivity. onErrorResponse only delegates to
 * ApiErrorListener and adds no screen-specific handling.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ArticleCommentErrorListener extends ApiErrorListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleCommentErrorListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
