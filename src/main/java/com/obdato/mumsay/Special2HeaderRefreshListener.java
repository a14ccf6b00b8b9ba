/*
 * Pull-to-refresh handler for the two-column specials list: it resets the fragment's page number,
 * then reloads the specials. The reset comes first so that the reload starts from the reset page.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.PullToRefreshView.OnHeaderRefreshListener;

/**
 * 下拉刷新数据Listener
 * 
 */
class Special2HeaderRefreshListener implements OnHeaderRefreshListener {
    private final FragmentSpecial2 fragment;

    Special2HeaderRefreshListener(FragmentSpecial2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        FragmentSpecial2.resetPageNo(fragment);
        FragmentSpecial2.loadSpecials(fragment);
    }
}
