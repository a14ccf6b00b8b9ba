/*
 * Error callback for the vote detail request. It keeps a reference to the detail activity but
 * leaves error handling to ApiErrorListener's onErrorResponse.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

// 投票详情页加载异常监听器
final class VoteDetailLoadErrorListener extends ApiErrorListener {

	final VoteDetailActivity activity;

	VoteDetailLoadErrorListener(final VoteDetailActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		super.onErrorResponse(error);
	}
}
