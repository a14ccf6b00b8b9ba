/*
 * Error callback for the otherUserLogin.do request, adding nothing to the base ApiErrorListener
 * handling.
 */
package com.obdato.mumsay.login;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class OtherLoginErrorListener extends ApiErrorListener {

	final LoginActivity activity;

	OtherLoginErrorListener(LoginActivity argActivity) {
		activity = argActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
