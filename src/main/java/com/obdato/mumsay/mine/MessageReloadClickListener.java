/*
 * Click handler that puts the message fragment's pull-to-refresh view into header-refreshing state
 * and shows a loading dialog over its activity.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class MessageReloadClickListener implements View.OnClickListener {
	
	MessageReloadClickListener(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.pullToRefreshView.headerRefreshing();
		LoadingDialogHelper.showLoading(fragment.getActivity());
	}
	
	final FragmentMessage fragment;
	
}
