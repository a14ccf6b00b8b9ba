package com.obdato.mumsay.discover;

import com.obdato.mumsay.view.PullToRefreshView;

/**
 * 下拉刷新
 */
final class VoteHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final FragmentVote fragment;

    VoteHeaderRefreshListener(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView view) {
        // resetPaging runs before loadData, so a pull-down reload starts from fresh paging state.
        fragment.resetPaging();
        fragment.loadData();
    }
}
