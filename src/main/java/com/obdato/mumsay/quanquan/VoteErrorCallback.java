/*
 * Error listener for a vote request that hands the Volley error to ApiErrorListener's handling and
 * adds no vote-specific step.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class VoteErrorCallback extends ApiErrorListener {

	final VoteOptionClickListener owner;
	
	VoteErrorCallback(VoteOptionClickListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
