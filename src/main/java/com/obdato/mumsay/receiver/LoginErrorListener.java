/*
 * Error callback for the receiver's due-index request; it holds the receiver and passes each error
 * unchanged to the base listener.
 */
package com.obdato.mumsay.receiver;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class LoginErrorListener extends ApiErrorListener {
	final LoginReceiver loginReceiver;

	LoginErrorListener(LoginReceiver loginreceiver) {
		super();
		loginReceiver = loginreceiver;
	}

	@Override
	public final void onErrorResponse(VolleyError vlyerror) {
		super.onErrorResponse(vlyerror);
	}
}
