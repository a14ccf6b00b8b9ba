/*
 * Handles the smsSend.do reply. On success it confirms with a toast, locks and greys the send-code
 * button, and starts the 60-second countdown thread.
 */
package com.obdato.mumsay.login;

import com.obdato.mumsay.R;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class SmsSendSuccessListener extends ApiResponseListener {

	final RegiestActivity activity;

	SmsSendSuccessListener(RegiestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			ToastHelper.showToast(activity, "验证码已发送");
			// The button stays locked until CountdownHandler receives the zero message about 60
			// seconds later.
			activity.sendCodeButton.setClickable(false);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.gray_dddddd));
			new Thread(new CountdownRunnable(activity)).start();
		}
		return super.isSuccess(response);
	}
}
