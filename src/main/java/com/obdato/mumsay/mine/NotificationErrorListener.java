package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class NotificationErrorListener extends ApiErrorListener {
	
	NotificationErrorListener(FragmentNotification fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		FragmentNotification.hideLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		// Passes true here. The empty-result path in NotificationResponseListener passes false, so
		// the two cases reach showEmptyView differently.
		FragmentNotification.showEmptyView(fragment, true);
	}
	
	final FragmentNotification fragment;
	
}
