/*
 * Handles a failed request by doing nothing at all, and it does not call the base error listener's
 * handling either.
 */
package com.obdato.mumsay.home;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class EmptyErrorListener extends ApiErrorListener {
	
	final FragmentHomeBody body;

	EmptyErrorListener(FragmentHomeBody body) {
		this.body = body;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {}
	
}
