package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class AllQuanZiHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final AllQuanZiActivity activity;

    AllQuanZiHeaderRefreshListener(AllQuanZiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        AllQuanZiActivity.resetList(activity);
        // Same as AllQuanZiRefreshListener, but calls refreshPage instead of loadPage.
        activity.topicLoader.refreshPage(1);
    }
}
