/*
 * Volley error listener for a phone-bind request that forwards each error to ApiErrorListener's
 * handling unchanged.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PhoneBindRequestErrorListener extends ApiErrorListener {

	final PhoneBindActivity activity;

	PhoneBindRequestErrorListener(PhoneBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
