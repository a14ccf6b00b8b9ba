/*
 * Volley error listener for StatusBabyActivity that hands each error to the inherited
 * ApiErrorListener handling without change.
 */
package com.obdato.mumsay.setting;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BabyErrorHandler extends ApiErrorListener {
	final StatusBabyActivity	activity;

	BabyErrorHandler(StatusBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
