/*
 * Error callback for the defriend request. It hands the Volley error straight to the shared
 * ApiErrorListener handling and adds nothing of its own.
 */
package com.obdato.mumsay.personal;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class DefriendErrorListener extends ApiErrorListener {

	final PersonalActivity activity;

	DefriendErrorListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
