/*
 * Error callback for the topic preview request, built with FragmentTimeSpecial2. onErrorResponse
 * forwards the VolleyError to ApiErrorListener and never reads the stored fragment.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/** Adds nothing; the scroller stays as it is. */
final class SpecialErrorListener extends ApiErrorListener {
	final FragmentTimeSpecial2 fragment;

	SpecialErrorListener(FragmentTimeSpecial2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
