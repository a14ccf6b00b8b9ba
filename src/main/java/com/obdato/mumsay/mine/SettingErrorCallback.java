/*
 * Error listener bound to SettingActivity that adds nothing to ApiErrorListener's own handling.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class SettingErrorCallback extends ApiErrorListener {

	final SettingActivity activity;

	SettingErrorCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		super.onErrorResponse(arg0);
	}

}
