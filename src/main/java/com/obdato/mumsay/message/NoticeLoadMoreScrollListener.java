/*
 * Loads the next notice page once the list is scrolled to its last row. It does so only while
 * pageNo is below the page's totalPage and no load is running, and activity.page must already be
 * set, or onScroll throws NullPointerException.
 */
package com.obdato.mumsay.message;

import android.widget.AbsListView;

final class NoticeLoadMoreScrollListener implements AbsListView.OnScrollListener {

	final NoticeListActivity activity;

	NoticeLoadMoreScrollListener(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (activity.pageNo < activity.page.getTotalPage()) {
			if (firstVisibleItem + visibleItemCount == totalItemCount) { // 滚动到底部了
				if (!activity.loading) {
					// pageNo is raised before loadNotices runs, so the request asks for the next
					// page. Example: pageNo 1 with totalPage 3 loads page 2.
					activity.pageNo++;
					activity.loadNotices();
				}
			}
		}
	}

}
