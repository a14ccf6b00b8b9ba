/*
 * Error callback for MyMessageActivity's tip count request. It passes the VolleyError to
 * ApiErrorListener and never reads the stored activity.
 */
package com.obdato.mumsay.message;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class MyMessageTipCountErrorListener extends ApiErrorListener{

	final MyMessageActivity activity;
	
	MyMessageTipCountErrorListener(MyMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
