package com.obdato.mumsay.message;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class TipCountErrorListener2 extends ApiErrorListener{

	final MyMessageActivity activity;
	
	TipCountErrorListener2(MyMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
