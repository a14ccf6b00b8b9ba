package com.obdato.mumsay.message;

import android.widget.AbsListView;

/**
 * Loads the next page once the list is scrolled to its end.
 */
final class LoadMoreScrollListener implements
		AbsListView.OnScrollListener {

	final MessageListActivity activity;

	LoadMoreScrollListener(
			MessageListActivity blogListActivity) {
		this.activity = blogListActivity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {

	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Fires when the last item, footer included, is visible, for example 0 + 11 == 11. The
		// loading flag stops repeat loads while a request runs. page must already be set.
		if (activity.pageNo < activity.page.getTotalPage()
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& !activity.loading) {
			// Incremented first, so the request sends the new page number.
			activity.pageNo++;
			activity.loadMessages();
		}
	}

}
