/*
 * Requests the next topic page once the list is scrolled to its end.
 */
package com.obdato.mumsay.mine;

import android.widget.AbsListView;

final class TopicScrollListener implements AbsListView.OnScrollListener {
	
	TopicScrollListener(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Do nothing
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Pages must remain, the last item must be visible, and no load may be in progress. The
		// loading check keeps repeated scroll callbacks at the bottom from advancing pageNo more
		// than once. topicPage must be non-null.
		if (fragment.pageNo < fragment.topicPage.getTotalPage()) {
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				if (!fragment.loading) {
					fragment.pageNo++;
					FragmentMyTopic.loadData(fragment);
				}
			}
		}
	}
	
	final FragmentMyTopic fragment;
	
}
