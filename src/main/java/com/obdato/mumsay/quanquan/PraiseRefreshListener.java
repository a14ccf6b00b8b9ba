package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.PullToRefreshView.OnHeaderRefreshListener;

/**
 * 用户列表的刷新事件
 *
 */
final class PraiseRefreshListener implements OnHeaderRefreshListener {
	
	final PraiseListActivity activity;

	PraiseRefreshListener(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public void onHeaderRefresh(PullToRefreshView paramPullToRefreshView) {
		// resetPageNo runs before loadData; swapping them would send the request with the
		// state from before the reload.
		PraiseListActivity.resetPageNo(this.activity);
		PraiseListActivity.loadData(this.activity);
	}
}
