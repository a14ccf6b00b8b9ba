package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class MessageErrorListener extends ApiErrorListener {
	
	MessageErrorListener(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		FragmentMessage.hideLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		// Passes true here. The empty-result path in MessageResponseListener passes false.
		FragmentMessage.showEmptyView(fragment, true);
	}
	
	final FragmentMessage fragment;
	
}
