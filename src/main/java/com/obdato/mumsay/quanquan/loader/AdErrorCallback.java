/*
 * Error listener for the ad request that hands the Volley error to ApiErrorListener and sends no
 * message to the loader's handler.
 */
package com.obdato.mumsay.quanquan.loader;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class AdErrorCallback extends ApiErrorListener {
	
	final AdLoader owner;
	
	AdErrorCallback(AdLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
	
}
