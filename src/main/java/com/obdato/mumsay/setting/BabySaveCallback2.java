/*
 * Handles the save response for StatusBabyActivity. When the inherited check passes, it casts the
 * result to OutputVO<UserVO>, stores that user in UserSession, then calls the activity's
 * getDueIndex with a BabyDueIndexCallback2 that finishes the screen.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BabySaveCallback2 extends ApiResponseListener {
	final StatusBabyActivity	activity;

	BabySaveCallback2(StatusBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isSuccess(Object resultObj) {
		if (super.isSuccess(resultObj)) {
			OutputVO<UserVO> outputVO = (OutputVO<UserVO>) resultObj;
			UserVO userVO = outputVO.getBody().getResult();
			UserSession.getInstance().setUserVO(userVO);

			activity.getDueIndex(new BabyDueIndexCallback2(this));
		}
		return super.isSuccess(resultObj);
	}
}
