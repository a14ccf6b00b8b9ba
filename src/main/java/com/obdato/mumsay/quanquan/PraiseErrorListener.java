/*
 * When loading the user list fails, it resets PraiseListActivity's loading state and shows the
 * empty view with true; the success path passes false.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 用户列表的错误处理器
 *
 */
final class PraiseErrorListener extends ApiErrorListener {
	final PraiseListActivity activity;

	PraiseErrorListener(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		super.onErrorResponse(paramVolleyError);
		PraiseListActivity.resetLoading(activity);
		PraiseListActivity.showEmptyState(activity, true);
	}
}
