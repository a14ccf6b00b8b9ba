/*
 * Retry button for the notice list: a tap starts a header refresh on refreshView and shows the
 * loading dialog over the activity.
 */
package com.obdato.mumsay.message;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class NoticeRefreshClickListener implements View.OnClickListener{
	
	final NoticeListActivity activity;
	
	NoticeRefreshClickListener(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.refreshView.headerRefreshing();
		LoadingDialogHelper.showLoading(activity);
	}

}
