/*
 * Stores the returned user account in UserSession. When the user has already signed in, it marks
 * the header ready, saves the gold count and updates the sign-in text.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserAccountVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class UserAccountResponseListener extends ApiResponseListener {
	final FragmentPageHome home;
	
	UserAccountResponseListener(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			OutputVO<UserAccountVO> output = (OutputVO<UserAccountVO>) object;
			UserAccountVO userAccountVO = output.getBody().getResult();
			UserSession.getInstance().setUserAccountVO(userAccountVO);
			// Expects a non-null result. Only hasSign == 1 changes the page; any other value
			// leaves it as it was.
			if(userAccountVO.getHasSign()==1) {
				home.headerReady = true;
				home.pointsCount = userAccountVO.getUserGold();
				home.updateSignInText();
			}
		}
		return super.isSuccess(object);
	}
}
