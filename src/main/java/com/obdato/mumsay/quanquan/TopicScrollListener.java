/*
 * Drives paging and scroll memory for FragmentTopic's list: onScroll asks for the next page at the
 * bottom, and onScrollStateChanged saves the first visible position when scrolling stops.
 */
package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

final class TopicScrollListener implements AbsListView.OnScrollListener {
	final FragmentTopic fragment;

	TopicScrollListener(FragmentTopic paramFragmentTopic) {
		fragment = paramFragmentTopic;
	}

	public void onScroll(AbsListView paramAbsListView,
			int paramInt1, int paramInt2, int paramInt3) {
		// Paging stops once pageNo reaches pageData's total, so page 3 of 3 loads nothing more;
		// pageNo is raised before loadTopics is called.
		if (fragment.pageNo < fragment.pageData.getTotalPage())
			if ((paramInt1 + paramInt2 == paramInt3) && (!fragment.loading)) {
				fragment.pageNo = (1 + fragment.pageNo);
				FragmentTopic.loadTopics(fragment);
			}
	}
	
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			fragment.unusedCount = fragment.listView.getFirstVisiblePosition();
	}
}
