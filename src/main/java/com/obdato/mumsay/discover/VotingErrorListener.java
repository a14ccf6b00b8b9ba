/*
 * Handles a failed vote submission from the vote detail page by handing the Volley error to
 * ApiErrorListener's common handling unchanged.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

// 详情页提交投票异常监听器
final class VotingErrorListener extends ApiErrorListener {
	final VoteDetailActivity activity;

	VotingErrorListener(VoteDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
