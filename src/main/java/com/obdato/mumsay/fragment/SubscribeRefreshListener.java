/*
 * Pull-down handler for the subscription list: resets currentPage to 1 and requests subscribed
 * articles, which is skipped if a load is already pending.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.view.PullToRefreshView;

final class SubscribeRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final FragmentSubscibe fragment;

    SubscribeRefreshListener(FragmentSubscibe fragmentSubscribe) {
        this.fragment = fragmentSubscribe;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        this.fragment.currentPage = 1;
        this.fragment.loadSubscribeArticles();
    }
}
