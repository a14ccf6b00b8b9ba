/*
 * On pull-to-refresh, calls FragmentTopic's static resetPageNo and then loadTopics on the same
 * fragment.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class TopicRefreshListener implements PullToRefreshView.OnHeaderRefreshListener{
	
	final FragmentTopic fragment;
	TopicRefreshListener(FragmentTopic paramFragmentTopic) {
		fragment = paramFragmentTopic;
	}

	public void onHeaderRefresh(PullToRefreshView paramPullToRefreshView) {
		// resetPageNo must run before loadTopics sends the request.
		FragmentTopic.resetPageNo(fragment);
		FragmentTopic.loadTopics(fragment);
	}
}
