/*
 * Error side of EditNameActivity's request. It holds the activity reference, though
 * onErrorResponse reads only the error it is given.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class EditNameErrorListener extends ApiErrorListener {

	final EditNameActivity activity;

	EditNameErrorListener(EditNameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Adds nothing to ApiErrorListener's default error handling.
	 */
	@Override
	public void onErrorResponse(VolleyError arg0) {
		super.onErrorResponse(arg0);
	}

}
