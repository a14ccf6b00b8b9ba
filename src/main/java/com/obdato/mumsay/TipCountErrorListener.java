/*
 * Error callback for the tip count request; it runs only the base ApiErrorListener handling and
 * leaves the activity's counts as they were.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class TipCountErrorListener extends
		ApiErrorListener {
	final MainActivity activity;

	TipCountErrorListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
