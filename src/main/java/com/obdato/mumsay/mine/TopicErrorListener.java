package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicErrorListener extends ApiErrorListener {
	
	TopicErrorListener(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(com.android.volley.VolleyError error) {
		super.onErrorResponse(error);
		FragmentMyTopic.hideLoading(fragment);
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		// Passes true here. The empty-result path in TopicResponseListener passes false.
		FragmentMyTopic.showEmptyView(fragment, true);
	}
	
	final FragmentMyTopic fragment;

}
