/*
 * Error callback for a vote option request. It holds the click listener that sent the request but
 * leaves all handling to ApiErrorListener's onErrorResponse.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

// 点击项异常监听器
final class VoteOptionErrorListener extends ApiErrorListener {
	final VoteOptionClickListener clickListener;

	VoteOptionErrorListener(VoteOptionClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
