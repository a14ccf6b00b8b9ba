/*
 * Passes each request error unchanged to the base error listener's handling and adds no behaviour
 * of its own.
 */
package com.obdato.mumsay.home;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class FragmentErrorListener extends ApiErrorListener {
	
	final FragmentHomeBody body;

	FragmentErrorListener(FragmentHomeBody body) {
		this.body = body;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
	
}
