/*
 * Load-more for SearchResultActivity: when the list reaches its end and pages remain, it advances
 * pageNo and reruns the search with the same keyword and type.
 */
package com.obdato.mumsay;

import android.widget.AbsListView;

final class SearchResultLoadMoreListener implements AbsListView.OnScrollListener {
    final SearchResultActivity activity;

    SearchResultLoadMoreListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (activity.pageNo < activity.page.getTotalPage() && firstVisibleItem + visibleItemCount == totalItemCount) {
            // 还有更多数据并且已经滚动到最后
            if (!activity.loading) {
                // Scroll events at the bottom that arrive while loading is true are ignored, so
                // pageNo rises by only one for each scroll that is accepted.
                activity.pageNo++;
                activity.search(activity.keyword, activity.searchType);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
