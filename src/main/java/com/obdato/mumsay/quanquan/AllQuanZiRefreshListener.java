package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

/**
 * Pull-down refresh resets the list and always restarts from page 1 through loadPreviewPage.
 */
final class AllQuanZiRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final AllQuanZiActivity activity;

    AllQuanZiRefreshListener(AllQuanZiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        activity.page = 1;
        activity.topicLoader.loadPreviewPage(1);
    }
}
