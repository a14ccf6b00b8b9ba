/*
 * For a failed topic request, it runs the base error handling, ends the pull-to-refresh header,
 * clears the loading state and shows the empty state with true.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicErrorListener extends ApiErrorListener {
	final FragmentTopic fragment;

	TopicErrorListener(FragmentTopic paramFragmentTopic) {
		fragment = paramFragmentTopic;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		super.onErrorResponse(paramVolleyError);
		fragment.pullToRefresh.onHeaderRefreshComplete();
		FragmentTopic.resetLoading(fragment);
		FragmentTopic.showEmptyState(fragment, true);
	}
}
