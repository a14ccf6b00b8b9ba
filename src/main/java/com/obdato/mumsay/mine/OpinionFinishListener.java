/*
 * Response listener for the opinion screen. When the base check passes, it shows a 提交成功 toast and
 * closes the activity, then returns the base check's verdict.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class OpinionFinishListener extends ApiResponseListener {

	final OpinionActivity activity;

	OpinionFinishListener(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			ToastHelper.showToast(activity, "提交成功");
			activity.finish();
		}
		return super.isSuccess(result);
	}

}
