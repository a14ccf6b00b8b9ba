/*
 * Error callback for the profile request. It only delegates to ApiErrorListener, so on failure
 * user stays null and the header keeps its layout defaults.
 */
package com.obdato.mumsay.personal;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class UserInfoErrorListener extends ApiErrorListener {

	final PersonalActivity activity;

	UserInfoErrorListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
