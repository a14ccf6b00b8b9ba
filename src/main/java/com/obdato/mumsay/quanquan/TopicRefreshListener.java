package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class TopicRefreshListener implements PullToRefreshView.OnHeaderRefreshListener{
	
	final FragmentTopic fragment;
	TopicRefreshListener(FragmentTopic paramFragmentTopic) {
		fragment = paramFragmentTopic;
	}

	public void onHeaderRefresh(PullToRefreshView paramPullToRefreshView) {
		// reloadTopics must run before loadTopicPage sends the request.
		FragmentTopic.reloadTopics(fragment);
		FragmentTopic.loadTopicPage(fragment);
	}
}
