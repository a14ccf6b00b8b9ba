/*
 * Handles the due-index response: when the base check accepts it, the body's result is logged and
 * saved as the session's UserInfoVO, and the base check's verdict is returned.
 */
package com.obdato.mumsay.receiver;

import android.util.Log;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class LoginSuccessListener extends ApiResponseListener {
	final LoginReceiver loginReceiver;

	LoginSuccessListener(LoginReceiver loginreceiver) {
		super();
		loginReceiver = loginreceiver;
	}

	@Override
	public final boolean isSuccess(Object outputvo) {
		if (super.isSuccess(outputvo)) {
			@SuppressWarnings("unchecked")
			final OutputVO<UserInfoVO> response=(OutputVO<UserInfoVO>) outputvo;
			final UserInfoVO result = response.getBody().getResult();
			Log.e("TAG", "LoginReceiver: " + result.toString());
			UserSession.getInstance().setUserInfoVO(result);
		}
		return super.isSuccess(outputvo);
	}
}
