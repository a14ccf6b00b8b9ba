/*
 * Final step of registration, run after due-index info arrives. It launches loginAction if that
 * names a component, otherwise MainActivity for a user type above 0 or status setup for any other
 * type, then sets the registered flag and closes the screen.
 */
package com.obdato.mumsay.login;

import android.content.Intent;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.setting.StatusSettingActivity;

final class RegiestDueIndexCallback implements UserInfoCallback {
	final RegiestSuccessListener successListener;
	final UserVO userVo;

	RegiestDueIndexCallback(RegiestSuccessListener successListener, UserVO userVo) {
		this.successListener = successListener;
		this.userVo = userVo;
	}

	@Override
	public final void onUserInfo(UserInfoVO info) {
		if (successListener.activity.loginAction != null) {
			if (successListener.activity.loginAction.getComponent() != null)
				successListener.activity.startActivity(successListener.activity.loginAction);
		}
		else if (userVo.getMmUserType() > 0) {
			successListener.activity.startActivity(new Intent(successListener.activity.getApplicationContext(), MainActivity.class));
		}
		else {
			successListener.activity.startActivity(new Intent(successListener.activity.getApplicationContext(), StatusSettingActivity.class));
		}
		// LoginActivity.onResume reads this flag and finishes itself too, so a login screen
		// underneath closes when it comes back.
		AppFlags.getInstance().setRegistered(true);
		successListener.activity.finish();
	}

}
