/*
 * Volley error listener for the password-setting screen that forwards each error to
 * ApiErrorListener's handling as it is.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PasswordSettingErrorListener extends ApiErrorListener {

	final PasswordSettingActivity activity;

	PasswordSettingErrorListener(PasswordSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
