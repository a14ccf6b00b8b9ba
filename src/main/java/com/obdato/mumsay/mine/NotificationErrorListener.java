package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class NotificationErrorListener extends ApiErrorListener {
	
	NotificationErrorListener(FragmentNotification fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		FragmentNotification.finishLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		// Passes true here. The empty-result path in NotificationResponseListener passes false, so
		// the two cases reach showEmptyState differently.
		FragmentNotification.showEmptyState(fragment, true);
	}
	
	final FragmentNotification fragment;
	
}
