/*
 * Error callback for the follow request. It passes the Volley error to the shared ApiErrorListener
 * handling and does no extra work.
 */
package com.obdato.mumsay.personal;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class FocusErrorListener extends ApiErrorListener {
	
	final PersonalActivity activity;
	
	FocusErrorListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}	

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
