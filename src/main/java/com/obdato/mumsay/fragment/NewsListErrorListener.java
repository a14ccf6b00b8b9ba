/*
 * Handles a failed news-list request. It ends the header refresh of both the list view and the
 * empty view and clears the loading flag so that paging can run again. The empty state with true
 * is shown only when no news items are stored, so a failed later page keeps the list already
 * shown.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class NewsListErrorListener extends ApiErrorListener
{
    final FragmentSubscibe fragment;

    NewsListErrorListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        this.fragment.refreshView.onHeaderRefreshComplete();
        this.fragment.emptyRefreshView.onHeaderRefreshComplete();
        this.fragment.loading = false;
        if ((this.fragment.newsPage == null) || (this.fragment.newsPage.getList() == null) || (this.fragment.newsPage.getList().size() == 0))
            this.fragment.showEmptyState(true);
    }
}
