/*
 * Header-refresh handler that rewinds AllQuanZiActivity's shared page counter and reloads the
 * first page through topicLoader.loadMyTopicsPage.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class AllQuanZiHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final AllQuanZiActivity activity;

    AllQuanZiHeaderRefreshListener(AllQuanZiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        activity.page = 1;
        // Same as AllQuanZiRefreshListener, but for the followed list.
        activity.topicLoader.loadMyTopicsPage(1);
    }
}
