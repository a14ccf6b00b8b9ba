/*
 * Pull-down handler for FragmentExpertSubscibe. It restarts paging at page 1, then reloads
 * subscribed persons when subscribeType is 0 and recommended persons for any other value.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.view.PullToRefreshView;

final class ExpertRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final FragmentExpertSubscibe fragment;

    ExpertRefreshListener(FragmentExpertSubscibe fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        this.fragment.pageNo = 1;
        if (this.fragment.subscribeType == 0) {
            this.fragment.loadSubscribedPersons();
        } else {
            this.fragment.loadRecommendedPersons();
        }
    }
}
