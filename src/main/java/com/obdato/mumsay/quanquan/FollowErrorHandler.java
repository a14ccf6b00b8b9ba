package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 关注的错误处理器
 *
 */
final class FollowErrorHandler extends ApiErrorListener {
	final PraiseListActivity activity;

	FollowErrorHandler(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		super.onErrorResponse(paramVolleyError);
		// A failed follow hides the loading and switches the list to its error empty state with
		// true.
		PraiseListActivity.hideLoading(this.activity);
		PraiseListActivity.setEmptyState(this.activity, true);
	}
}
