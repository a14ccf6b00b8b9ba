/*
 * Handles the userRegiste.do reply. On success it stores the new UserVO and requests due-index
 * info, continuing in RegiestDueIndexCallback.
 */
package com.obdato.mumsay.login;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class RegiestSuccessListener extends ApiResponseListener {
	final RegiestActivity activity;

	RegiestSuccessListener(RegiestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			OutputVO<UserVO> responseObject = (OutputVO<UserVO>) response;
			UserVO userVO = (UserVO) responseObject.getBody().getResult();
			UserSession.getInstance().setUserVO(userVO);
			activity.getDueIndex(new RegiestDueIndexCallback(this, userVO));
		}
		else {
			// When the base check fails, the invitation code field is emptied.
			activity.recommendCodeEditText.setText("");
		}
		return super.isSuccess(response);
	}
}
