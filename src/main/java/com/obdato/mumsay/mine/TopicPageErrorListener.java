/*
 * Handles a failed topic page request: after the base error handling it stops the loading
 * indicator and the pull-to-refresh header, then shows the empty view.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicPageErrorListener extends ApiErrorListener {
	
	TopicPageErrorListener(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		FragmentMyTopic.finishLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		// Passes true here. The empty-result path in TopicPageListener passes false.
		FragmentMyTopic.showEmptyState(fragment, true);
	}
	
	final FragmentMyTopic fragment;

}
