package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 关注的错误处理器
 *
 */
final class FocusErrorListener extends ApiErrorListener {
	final PraiseListActivity activity;

	FocusErrorListener(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		super.onErrorResponse(paramVolleyError);
		// A failed follow only hides the loading; the loaded list stays.
		PraiseListActivity.resetLoading(this.activity);
	}
}
