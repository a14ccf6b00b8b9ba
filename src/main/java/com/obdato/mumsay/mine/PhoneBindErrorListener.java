/*
 * Volley error listener for the phone-bind screen that passes every error through to
 * ApiErrorListener.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PhoneBindErrorListener extends ApiErrorListener {

	final PhoneBindActivity activity;

	PhoneBindErrorListener(PhoneBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
