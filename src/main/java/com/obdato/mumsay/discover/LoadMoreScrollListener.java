/*
 * Loads the next page of FragmentVote's list from onScroll alone; scroll-state changes are
 * ignored.
 */
package com.obdato.mumsay.discover;

import android.widget.AbsListView;

/**
 * 滑到底部时加载下一页
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final FragmentVote fragment;

    LoadMoreScrollListener(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All three conditions must hold: pages remain, the last item is on screen, and no load is
        // running. For example, pageNo 1 of totalPage 3 with first visible 12, 8 visible and 20
        // total gives 12 + 8 = 20, so page 2 is requested.
        if (fragment.pageNo < fragment.votePage.getTotalPage() && firstVisibleItem + visibleItemCount == totalItemCount && !fragment.isLoading) {
            // pageNo is raised before loadData, so the request asks for the following page.
            fragment.pageNo++;
            fragment.loadData();
        }
    }
}
