/*
 * After a successful code request, this listener shows 验证码已发送 and starts the change screen's
 * countdown through the activity's static startCountdown. It returns the base success check.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PhoneChangeCodeSentListener extends ApiResponseListener {

	final PhoneChangeActivity activity;

	PhoneChangeCodeSentListener(PhoneChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			ToastHelper.showToast(activity, "验证码已发送");
			PhoneChangeActivity.startCountdown(activity);
		}
		return super.isSuccess(result);
	}

}
