package com.obdato.mumsay.fragment;

import com.obdato.mumsay.view.PullToRefreshView;

final class EmptyStateRefreshListener implements PullToRefreshView.OnHeaderRefreshListener
{
    final FragmentSubscibe fragment;

    EmptyStateRefreshListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    /**
     * A header pull on the empty state reloads the articles from page 1.
     */
    @Override
    public final void onHeaderRefresh(PullToRefreshView view)
    {
        this.fragment.currentPage = 1;
        this.fragment.loadSubscribeArticles();
    }
}
