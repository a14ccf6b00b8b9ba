package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/** Adds nothing; the header keeps what it shows. */
final class BabyErrorListener extends ApiErrorListener {
	final FragmentTimeHeadBaby head;

	BabyErrorListener(FragmentTimeHeadBaby head) {
		this.head = head;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
