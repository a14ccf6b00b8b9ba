/*
 * Pull-down handler for the news tab: reloads ads, then resets currentPage to 1 and requests news.
 * If a news load is still pending, loadNews does nothing and only the page number changes.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.view.PullToRefreshView;

final class PageNewsRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final FragmentPageNews fragment;

    PageNewsRefreshListener(FragmentPageNews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        this.fragment.loadAdvertising();
        this.fragment.currentPage = 1;
        this.fragment.loadNews();
    }
}
