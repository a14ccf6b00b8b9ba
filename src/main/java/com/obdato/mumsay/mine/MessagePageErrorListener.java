/*
 * Handles a failed message page request: after the base error handling it stops the loading
 * indicator and the pull-to-refresh header, then shows the empty view.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class MessagePageErrorListener extends ApiErrorListener {
	
	MessagePageErrorListener(FragmentMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		FragmentMessage.finishLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		// Passes true here. The empty-result path in MessagePageListener passes false.
		FragmentMessage.showEmptyState(fragment, true);
	}
	
	final FragmentMessage fragment;
	
}
