/*
 * Pages the joined-blogs list: reaching the end of the list raises the fragment's pageNo and calls
 * loadData, reading the fragment's pageData and isLoading state.
 */
package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

final class JoinedListScrollListener
    implements android.widget.AbsListView.OnScrollListener {
    final FragmentBlogMyJoined joined;

    JoinedListScrollListener(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    // Loads the next page once the last item is visible
    @Override
    public final void onScroll(AbsListView abslistview, int firstItemIndex, int visibleItemcount, int totalItemCount) {
        // Example: pageNo 2, totalPage 3, first visible item 10, 10 items visible, 20 in total and
        // not loading, so pageNo becomes 3 before loadData runs.
        if(joined.pageNo < joined.pageData.getTotalPage() && (firstItemIndex + visibleItemcount) == totalItemCount && !joined.isLoading)
        {
        	joined.pageNo = joined.pageNo + 1;
        	FragmentBlogMyJoined.loadData(joined);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int scrollstate) {
    }
}
