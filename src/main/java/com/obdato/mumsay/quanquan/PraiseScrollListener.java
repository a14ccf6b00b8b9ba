/*
 * Loads the next page of the praise list when the list reaches its last item, sharing pageNo,
 * pageData and the loading flag with PraiseListActivity.
 */
package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

/**
 * 用户列表滚动的监听器
 *
 */
final class PraiseScrollListener implements AbsListView.OnScrollListener {
	final PraiseListActivity activity;

	PraiseScrollListener(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public void onScroll(AbsListView listView,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (this.activity.pageNo < this.activity.pageData.getTotalPage()) {
			// The last row is visible when first + visible equals total, for example 10 + 5 == 15;
			// a request is skipped while loading is true.
			if ((firstVisibleItem + visibleItemCount == totalItemCount)
					&& (!this.activity.loading)) {
				this.activity.pageNo = (1 + this.activity.pageNo);
				PraiseListActivity.loadData(this.activity);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
