/*
 * Volley error listener for FragmentStatusPregancy that hands each error to the inherited
 * ApiErrorListener handling without change.
 */
package com.obdato.mumsay.setting;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class PregnancyErrorHandler extends ApiErrorListener {
	final FragmentStatusPregancy	fragment;

	PregnancyErrorHandler(FragmentStatusPregancy fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
