/*
 * Pages the article collection as it scrolls. When the last row is visible, more pages remain and
 * no load is running, pageNo goes up by one and loadData fetches that page.
 */
package com.obdato.mumsay.mine;

import android.widget.AbsListView;

final class CollectionScrollListener implements AbsListView.OnScrollListener {
    final FragmentCollection collection;

    CollectionScrollListener(FragmentCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: pageNo 2 and totalPage 3, with 10 rows visible from row 10 of 20, gives 10 + 10
        // == 20, so page 3 loads. collection.page must be non-null here.
        if (collection.pageNo < collection.page.getTotalPage() && (firstVisibleItem + visibleItemCount == totalItemCount) && !collection.loading) {
            collection.pageNo++;
            collection.loadData();
        }
    }
}
