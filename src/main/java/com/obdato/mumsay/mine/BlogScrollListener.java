/*
 * Loads the next page of a blog collection once the list's last row comes into view, while more
 * pages remain and no load is running.
 */
package com.obdato.mumsay.mine;

import android.widget.AbsListView;

final class BlogScrollListener implements AbsListView.OnScrollListener {

	final FragmentBlogCollection collection;

	BlogScrollListener(FragmentBlogCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (collection.pageNo < collection.page.getTotalPage()) {
			// Example: pageNo 2 of 3, rows 10–19 visible of 20, so 10 + 10 equals 20 and page 3
			// loads.
			if ((firstVisibleItem + visibleItemCount == totalItemCount)
					&& !collection.loading) {
				collection.pageNo += 1;
				collection.loadData();
			}
		}
	}

}
