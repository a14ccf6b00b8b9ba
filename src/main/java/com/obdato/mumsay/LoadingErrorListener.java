/*
 * On a failed request, runs the base error handling, then posts a runnable on the calling thread's
 * looper that moves the loading screen on after 1500 ms.
 */
package com.obdato.mumsay;

import android.os.Handler;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class LoadingErrorListener extends ApiErrorListener {
	final LoadingActivity activity;

	LoadingErrorListener(LoadingActivity loadingActivity) {
		activity = loadingActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		new Handler().postDelayed(new LoadingDelayRunnable(this), 1500);
	}
}
