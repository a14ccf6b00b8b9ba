/*
 * Handles pull-down refresh of the notification list. The page number is reset before loadData
 * runs, so the request is built with the reset value and not the last page reached.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.view.PullToRefreshView;

final class NotificationRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
	
	NotificationRefreshListener(FragmentNotification fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onHeaderRefresh(PullToRefreshView view) {
		// 每次下拉刷新都清空数据集
		FragmentNotification.resetPageNo(fragment);
		FragmentNotification.loadData(fragment);
	}
	
	final FragmentNotification fragment;
	
}
