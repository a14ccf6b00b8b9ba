/*
 * Retry click: shows the loading dialog over the fragment's activity, then asks FragmentList to
 * load its hot search list again.
 */
package com.obdato.mumsay;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class ListRetryListener implements View.OnClickListener {
	final FragmentList list;

	ListRetryListener(FragmentList fragmentList) {
		this.list = fragmentList;
	}

	@Override
	public final void onClick(View v) {
		LoadingDialogHelper.showLoading(this.list.getActivity());
		this.list.loadHotSearch();
	}
}
