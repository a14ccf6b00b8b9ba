/*
 * Retry click handler for FragmentTopic: it puts the pull-to-refresh header into its refreshing
 * state, which calls the header refresh listener, and shows the loading dialog.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class TopicReloadListener implements OnClickListener {
	final FragmentTopic fragment;

	TopicReloadListener(FragmentTopic paramFragmentTopic) {
		fragment = paramFragmentTopic;
	}

	public void onClick(View paramView) {
		fragment.pullToRefresh.headerRefreshing();
		LoadingDialogHelper.showLoading(fragment.getActivity());
	}
}
