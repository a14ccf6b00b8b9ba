/*
 * Error callback for a MainActivity request; it adds nothing to the base ApiErrorListener
 * handling, and it never reads the stored activity.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class MainErrorListener extends
		ApiErrorListener {
	final MainActivity activity;

	MainErrorListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
