/*
 * Rebuilds the home page once user info returns. It ignores the info itself and clears the
 * pending-refresh flag before rebuilding.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;

final class UserInfoRefreshCallback implements UserInfoCallback {
	final FragmentPageHome home;
	
	UserInfoRefreshCallback(FragmentPageHome home) {
		this.home = home;
	}
	
	@Override
	public void onUserInfo(UserInfoVO userInfoVO) {
		// 回到首页刷新。
		UserSession.getInstance().setHomeRefreshPending(false);
		// The head fragment is attached before the view pager is set up.
		home.attachHeadFragment();
		home.setupViewPager();
	}

}
