/*
 * Handles the pregnancy save response. When the inherited check passes, it stores the returned
 * UserVO in UserSession. It then casts the fragment's host to BaseActivity to call getDueIndex,
 * whose PregnancyDueIndexCallback closes the screen. The host must therefore be a BaseActivity and
 * still attached.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PregnancySaveCallback extends ApiResponseListener {
	final FragmentStatusPregancy	fragment;

	PregnancySaveCallback(FragmentStatusPregancy fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isSuccess(Object resultObj) {
		if (super.isSuccess(resultObj)) {
			OutputVO<UserVO> outputVO = (OutputVO<UserVO>) resultObj;
			UserVO userVO = outputVO.getBody().getResult();
			UserSession.getInstance().setUserVO(userVO);

			((BaseActivity) fragment.getActivity()).getDueIndex(new PregnancyDueIndexCallback(this));
		}
		return super.isSuccess(resultObj);
	}
}
