/*
 * Error callback that adds nothing to the base ApiErrorListener handling; the CityActivity
 * reference it keeps is not read here.
 */
package com.obdato.mumsay.mine;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class CityUpdateErrorListener extends ApiErrorListener {

	final CityActivity activity;

	CityUpdateErrorListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
