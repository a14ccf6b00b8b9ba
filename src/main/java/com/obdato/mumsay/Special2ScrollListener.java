/*
 * Scroll handler for the two-column specials list. It loads the next page when the last row comes
 * into view, and it records the first visible row each time scrolling stops.
 */
package com.obdato.mumsay;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 加载下一页数据
 * 
 */
class Special2ScrollListener implements OnScrollListener {
    private final FragmentSpecial2 fragment;

    Special2ScrollListener(FragmentSpecial2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 已加载完所有记录
        if (fragment.pageNo >= fragment.pageData.getTotalPage()) {
            return;
        }

        // The bottom is reached when the first visible row plus the visible row count equals the
        // total. Example: 3 + 3 = 6 of 6 rows triggers a load. Skipped while the loading flag is
        // set, so repeated callbacks at the bottom don't start a second request.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !fragment.loading) {
            // 滚动条到底部加载更多数据
            fragment.pageNo++;
            FragmentSpecial2.loadSpecials(fragment);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // The first visible row is stored only when scrolling comes to rest, not while the
            // list is moving.
            fragment.pendingPage = fragment.listView.getFirstVisiblePosition();
        }
    }
}
