package com.obdato.mumsay.message;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * Retry action: starts the pull view's header refresh and shows the loading dialog.
 */
final class RefreshClickListener implements View.OnClickListener {

	final MessageListActivity activity;

	RefreshClickListener(MessageListActivity messageListActivity) {
		this.activity = messageListActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.refreshView.headerRefreshing();
		LoadingDialogHelper.showLoading(activity);
	}

}
