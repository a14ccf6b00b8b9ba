/*
 * Error callback for the pregnancy header's request, built with that header fragment.
 * onErrorResponse passes the VolleyError straight to ApiErrorListener and never reads the header.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/** Adds nothing; the header keeps what it shows. */
final class PregnancyErrorListener extends ApiErrorListener {
	final FragmentTimeHeadPregnancy head;

	PregnancyErrorListener(FragmentTimeHeadPregnancy head) {
		this.head = head;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
