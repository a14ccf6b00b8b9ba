/*
 * Error callback for the userLogin.do request, adding nothing to the base ApiErrorListener
 * handling.
 */
package com.obdato.mumsay.login;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class LoginErrorListener extends ApiErrorListener {

	final LoginActivity activity;

	LoginErrorListener(LoginActivity argActivity) {
		activity = argActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
