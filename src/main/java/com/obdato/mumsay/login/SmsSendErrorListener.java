/*
 * Error callback for the smsSend.do request, adding nothing to the base ApiErrorListener handling.
 */
package com.obdato.mumsay.login;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class SmsSendErrorListener extends ApiErrorListener {

	final RegiestActivity activity;

	SmsSendErrorListener(RegiestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
