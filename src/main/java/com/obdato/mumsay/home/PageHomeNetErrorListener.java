/*
 * Network-error callback for the home page. It keeps the page reference and passes every error to
 * ApiErrorListener's handling.
 */
package com.obdato.mumsay.home;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PageHomeNetErrorListener extends ApiErrorListener {
	final FragmentPageHome home;
	
	PageHomeNetErrorListener(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
