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
		// reloadUsers runs before loadUserPage; swapping them would send the request with the
		// state from before the reload.
		PraiseListActivity.reloadUsers(this.activity);
		PraiseListActivity.loadUserPage(this.activity);
	}
}
