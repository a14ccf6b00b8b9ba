/*
 * Handles the otherUserLogin.do reply. When the base check passes, it stores the returned UserVO,
 * marks focus as changed and requests due-index info, continuing in OtherLoginDueIndexCallback.
 */
package com.obdato.mumsay.login;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class OtherLoginSuccessListener extends ApiResponseListener {

	final LoginActivity activity;

	OtherLoginSuccessListener(LoginActivity argActivity) {
		activity = argActivity;
	}

	@Override
	public final boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			OutputVO<UserVO> responseObject = (OutputVO<UserVO>) obj;
			UserVO userVO = (UserVO) responseObject.getBody().getResult();
			UserSession.getInstance().setUserVO(userVO);
			AppFlags.getInstance().setFocusChanged(true);
			activity.getDueIndex(new OtherLoginDueIndexCallback(this, userVO));
		}
		// Returns the base check again, so the success result is the same as the parent's.
		return super.isSuccess(obj);
	}

}
