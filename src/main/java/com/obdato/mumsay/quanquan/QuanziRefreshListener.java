/*
 * On pull-to-refresh, asks adLoader for page 14, then resets topicLoader before loading topics
 * with the host BaseActivity's isUserLand value.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.PullToRefreshView.OnHeaderRefreshListener;

final class QuanziRefreshListener implements OnHeaderRefreshListener {

	final FragmentQuanzi fragment;

	QuanziRefreshListener(FragmentQuanzi paramFragmentQuanzi) {
		fragment = paramFragmentQuanzi;
	}

	public void onHeaderRefresh(PullToRefreshView paramPullToRefreshView) {
		fragment.adLoader.loadPage(14);
		fragment.topicLoader.reset();
		fragment.topicLoader.load(((BaseActivity) fragment.getActivity()).isUserLand());
	}
}
