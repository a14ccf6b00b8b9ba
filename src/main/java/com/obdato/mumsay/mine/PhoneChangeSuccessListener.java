/*
 * When the base check passes, this listener replaces the session's user with the returned UserVO,
 * shows 更换成功 and finishes the phone-change screen. It returns the base check's verdict.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PhoneChangeSuccessListener extends ApiResponseListener {

	final PhoneChangeActivity activity;

	PhoneChangeSuccessListener(PhoneChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			// A body result that is not a UserVO throws ClassCastException here, before the
			// session is updated.
			UserVO resObj = ((OutputVO<UserVO>) result).getBody().getResult();
			UserSession.getInstance().setUserVO(resObj);
			ToastHelper.showToast(activity, "更换成功");
			activity.finish();
		}
		return super.isSuccess(result);
	}

}
