/*
 * Volley error callback built with a ProvinceActivity; it never calls finish, so a failed update
 * leaves the screen open, unlike PositionUpdateCallback on success.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PositionErrorCallback extends ApiErrorListener {

	final ProvinceActivity activity;

	PositionErrorCallback(ProvinceActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Adds nothing to ApiErrorListener's default error handling.
	 */
	@Override
	public void onErrorResponse(VolleyError arg0) {
		super.onErrorResponse(arg0);
	}

}
