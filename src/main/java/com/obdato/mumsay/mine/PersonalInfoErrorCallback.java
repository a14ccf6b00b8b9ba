/*
 * Error listener bound to UpdatePersonalInfoActivity that adds nothing to ApiErrorListener's own
 * handling.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PersonalInfoErrorCallback extends ApiErrorListener {

	final UpdatePersonalInfoActivity activity;

	PersonalInfoErrorCallback(UpdatePersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		super.onErrorResponse(arg0);
	}

}
