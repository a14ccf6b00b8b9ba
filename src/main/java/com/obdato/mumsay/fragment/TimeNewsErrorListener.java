package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/** Adds nothing; the news block keeps what it shows. */
final class TimeNewsErrorListener extends ApiErrorListener {
	final FragmentTimeNews news;

	TimeNewsErrorListener(FragmentTimeNews news) {
		this.news = news;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
