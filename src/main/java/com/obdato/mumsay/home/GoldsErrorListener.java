/*
 * Error side of the home page's gold request, paired with GoldsResponseListener. It keeps the
 * FragmentPageHome it was built with, but never reads it.
 */
package com.obdato.mumsay.home;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class GoldsErrorListener extends ApiErrorListener {
	final FragmentPageHome home;
	
	GoldsErrorListener(FragmentPageHome home) {
		this.home = home;
	}
	/**
	 * Adds nothing; errors get ApiErrorListener's default handling.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
