/*
 * Error callback for the news request: after the base handling it ends the pull-down and clears
 * loading so another load can start. It shows the no-network state only while no news page has
 * been stored.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class NewsErrorListener extends ApiErrorListener {
    final FragmentPageNews fragment;

    NewsErrorListener(FragmentPageNews fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.fragment.refreshView.onHeaderRefreshComplete();
        this.fragment.loading = false;
        if (this.fragment.newsPage == null) {
            this.fragment.showEmptyState(true);
        }
    }
}
