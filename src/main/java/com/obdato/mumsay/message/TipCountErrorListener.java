package com.obdato.mumsay.message;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Error handling is left to ApiErrorListener. The badges keep whatever they showed before.
 */
final class TipCountErrorListener extends ApiErrorListener {

	final FragmentPageMessage page;

	TipCountErrorListener(FragmentPageMessage fragmentPageMessage) {
		this.page = fragmentPageMessage;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		super.onErrorResponse(volleyError);
	}

}
