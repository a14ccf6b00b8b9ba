/*
 * Retry click for MoreToolsActivity, acting through the activity's shared refreshView. The
 * listener keeps no state beyond the activity reference, and it shows the dialog only after the
 * header call.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * Restarts the pull-to-refresh header and shows the loading dialog.
 */
final class MoreToolsRetryClickListener implements
		OnClickListener {
	final MoreToolsActivity activity;

	MoreToolsRetryClickListener(MoreToolsActivity moreToolsActivity) {
		activity = moreToolsActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.refreshView.headerRefreshing();
		LoadingDialogHelper.showLoading(activity);
	}
}
