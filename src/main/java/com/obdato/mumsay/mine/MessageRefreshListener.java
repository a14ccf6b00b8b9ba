/*
 * Handles pull-down refresh of the message list by resetting the fragment's page number before
 * loadData runs, so the load is built from the reset value.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.view.PullToRefreshView;

final class MessageRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
	
	MessageRefreshListener(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onHeaderRefresh(PullToRefreshView view) {
		// 每次下拉刷新都清空数据集
		FragmentMessage.resetPageNo(fragment);
		FragmentMessage.loadData(fragment);
	}
	
	final FragmentMessage fragment;
	
}
