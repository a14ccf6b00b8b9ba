/*
 * Pages in more comments when the list reaches its last item, while pages remain and
 * loadingComments is false.
 */
package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

final class CommentScrollListener implements AbsListView.OnScrollListener {
	final BlogDetailActivity activity;

	CommentScrollListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: pageNo 2 of 3, first visible index 10, 10 visible, 20 total gives 10+10 == 20,
		// so pageNo becomes 3 and loadComments runs.
		if((activity.pageNo < activity.commentPage.getTotalPage()) && (firstVisibleItem + visibleItemCount == totalItemCount) && !activity.loadingComments) {
			activity.pageNo += 1;
			activity.loadComments();
		}
	}

	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}
}
