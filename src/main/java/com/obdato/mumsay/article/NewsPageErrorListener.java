package com.obdato.mumsay.article;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class NewsPageErrorListener extends ApiErrorListener {
    final AuthorHomeActivity activity;

    NewsPageErrorListener(AuthorHomeActivity authorhomeactivity) {
        activity = authorhomeactivity;
    }

    /**
     * Ends loading and the refresh header the same way the response path does, then shows the
     * empty view with true.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // LoadMoreScrollListener raised pageNo for this request; it goes back so that the next
        // scroll asks for the failed page again rather than skipping it.
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
        activity.loading = false;
        activity.refreshView.onHeaderRefreshComplete();
        activity.showEmptyView(true);
    }
}
