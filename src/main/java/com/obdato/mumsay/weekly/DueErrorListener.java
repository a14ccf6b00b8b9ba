package com.obdato.mumsay.weekly;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/** Adds nothing; the header keeps what it shows. */
final class DueErrorListener extends ApiErrorListener {
	final FragmentWeeklyHeadBaby head;

	DueErrorListener(FragmentWeeklyHeadBaby head) {
		this.head = head;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
