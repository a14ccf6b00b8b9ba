/*
 * Handles the name edit response: on success it stores the returned UserVO in the shared
 * UserSession, shows a success toast and closes the activity.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class EditNameListener extends ApiResponseListener {

	final EditNameActivity activity;

	EditNameListener(EditNameActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			OutputVO<UserVO> out = (OutputVO<UserVO>) obj;
			ResultVO<UserVO> body = out.getBody();
			UserVO vo = body.getResult();
			UserSession.getInstance().setUserVO(vo);
			ToastHelper.showToast(activity, "修改成功");
			// A failed response leaves the activity open, and this method shows no toast for it.
			activity.finish();
		}
		return super.isSuccess(obj);
	}

}
