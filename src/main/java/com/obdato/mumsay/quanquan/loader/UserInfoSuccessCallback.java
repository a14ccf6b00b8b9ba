/*
 * When the request succeeds, replaces the session's user with the one in the response and then
 * sends the requesting code to the loader's handler. A handler can therefore read the fresh user
 * from UserSession when the message arrives.
 */
package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class UserInfoSuccessCallback extends ApiResponseListener {
	
	final UserInfoLoader owner;
	final int message;
	
	UserInfoSuccessCallback(UserInfoLoader owner, int message) {
		super();
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final boolean isSuccess(Object data) {
		if (super.isSuccess(data)) {
			UserVO userVO = (UserVO) ((OutputVO<UserVO>)data).getBody().getResult();
			UserSession.getInstance().setUserVO(userVO);
			owner.sendMessage(message);
		}
		return super.isSuccess(data);
	}
	
}
