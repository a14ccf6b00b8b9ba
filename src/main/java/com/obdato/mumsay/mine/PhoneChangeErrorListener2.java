/*
 * Second Volley error listener for the phone-change screen, also forwarding each error unchanged
 * to ApiErrorListener.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PhoneChangeErrorListener2 extends ApiErrorListener {

	final PhoneChangeActivity activity;

	PhoneChangeErrorListener2(PhoneChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
