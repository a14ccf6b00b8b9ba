/*
 * Volley error listener for the opinion screen's request that forwards every error to
 * ApiErrorListener unchanged.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class OpinionRequestErrorListener extends ApiErrorListener {

	final OpinionActivity activity;

	OpinionRequestErrorListener(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
