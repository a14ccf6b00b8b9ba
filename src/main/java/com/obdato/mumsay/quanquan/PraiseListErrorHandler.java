package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 用户列表的错误处理器
 *
 */
final class PraiseListErrorHandler extends ApiErrorListener {
	final PraiseListActivity activity;

	PraiseListErrorHandler(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}

	public void onErrorResponse(VolleyError paramVolleyError) {
		super.onErrorResponse(paramVolleyError);
		// After the base error handling, hide the loading and show the empty state with true, the
		// value used for errors.
		PraiseListActivity.hideLoading(activity);
		PraiseListActivity.setEmptyState(activity, true);
	}
}
