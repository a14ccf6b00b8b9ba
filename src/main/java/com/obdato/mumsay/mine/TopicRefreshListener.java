/*
 * Handles pull-down refresh of the topic list by resetting the fragment's page number before
 * calling loadData, so the load is built from the reset value.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.view.PullToRefreshView;

final class TopicRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
	
	TopicRefreshListener(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onHeaderRefresh(PullToRefreshView view) {
		// 每次下拉刷新都清空数据集
		FragmentMyTopic.resetPageNo(fragment);
		FragmentMyTopic.loadData(fragment);
	}
	
	final FragmentMyTopic fragment;
	
}
