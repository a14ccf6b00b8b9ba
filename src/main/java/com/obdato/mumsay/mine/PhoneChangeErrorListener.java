/*
 * Volley error listener for the phone-change screen that hands every error to ApiErrorListener's
 * handling as it is.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PhoneChangeErrorListener extends ApiErrorListener {

	final PhoneChangeActivity activity;

	PhoneChangeErrorListener(PhoneChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
