/*
 * On a passed base check, this listener shows a 提交成功 toast and sets the activity's result code to
 * its defaultType before finishing it. It then returns the base check's verdict.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class OpinionSubmitListener extends ApiResponseListener {

	final OpinionActivity activity;

	OpinionSubmitListener(OpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			ToastHelper.showToast(activity, "提交成功");
			activity.setResult(activity.defaultType);
			activity.finish();
		}
		return super.isSuccess(result);
	}

}
