/*
 * Pull-to-refresh handler for the single-column specials list: it resets the fragment's page
 * number, then reloads the specials. The reset comes first so that the reload starts from the
 * reset page.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.PullToRefreshView.OnHeaderRefreshListener;

/**
 * 下拉刷新数据Listener
 * 
 */
class SpecialHeaderRefreshListener implements OnHeaderRefreshListener {
    private final FragmentSpecial fragment;

    SpecialHeaderRefreshListener(FragmentSpecial fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        FragmentSpecial.resetPageNo(fragment);
        FragmentSpecial.loadSpecials(fragment);
    }
}
