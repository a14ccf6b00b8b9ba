/*
 * Error callback for body requests. It holds the body fragment and passes every error to
 * ApiErrorListener's handling.
 */
package com.obdato.mumsay.home;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/** 首页请求错误回调。 */
final class HomeBodyErrorListener extends ApiErrorListener {
	final FragmentHomeBody body;
	
	HomeBodyErrorListener(FragmentHomeBody body) {
		this.body = body;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
