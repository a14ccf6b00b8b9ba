package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

final class AllQuanZiScrollListener implements AbsListView.OnScrollListener {

	final AllQuanZiActivity activity;

	private int lastRequestedTotal = -1;

	AllQuanZiScrollListener(AllQuanZiActivity activity) {
		this.activity = activity;
	}

	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// True whenever the last item is visible, which includes a list that fits on one screen;
		// page grows once per item count, so a new page is requested only after the previous one
		// has added items.
		if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != lastRequestedTotal) {
			lastRequestedTotal = totalItemCount;
			activity.page++;
			// Type 100 loads hot topics; any other type loads the regular list.
			if(activity.quanZiType == 100) {
				activity.topicLoader.loadPreviewPage(activity.page);
			} else {
				activity.topicLoader.loadMyTopicsPage(activity.page);
			}
		}
	}

	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}
}
