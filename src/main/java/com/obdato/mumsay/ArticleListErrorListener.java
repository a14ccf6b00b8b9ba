/*
 * On a failed article-list request, runs the base error handling, ends the pull header's refresh,
 * clears the activity's loading flag and shows its empty view with true.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ArticleListErrorListener extends ApiErrorListener {
    final SpecialIntroActivity activity;

    ArticleListErrorListener(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.refreshView.onHeaderRefreshComplete();
        activity.loadingArticles = false;
        activity.showEmptyView(true);
    }
}
