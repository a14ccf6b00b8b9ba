/*
 * When the ad request fails, the base handling runs and the timeline's refresh header is still
 * closed. Without that, a failed refresh would leave the header open.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class AdErrorListener extends ApiErrorListener {
	final FragmentTime time;

	AdErrorListener(FragmentTime time) {
		this.time = time;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		time.refreshView.onHeaderRefreshComplete();
	}
}
