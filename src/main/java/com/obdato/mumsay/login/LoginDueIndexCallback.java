/*
 * Final step of password login, run once the activity's getDueIndex returns user info. It saves
 * the typed phone for prefill next time, picks the next screen, flags a pending refresh and closes
 * the login screen.
 */
package com.obdato.mumsay.login;

import android.content.Intent;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.setting.StatusSettingActivity;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.PrefsHelper;

final class LoginDueIndexCallback implements UserInfoCallback {

	final LoginSuccessListener loginListener;
	final UserVO userVo;

	LoginDueIndexCallback(LoginSuccessListener argLoginListener, UserVO argUserVo) {
		loginListener = argLoginListener;
		userVo = argUserVo;
	}

	@Override
	public final void onUserInfo(UserInfoVO arg0) {
		PrefsHelper.putStringPref(loginListener.activity.getApplicationContext(), "login_phone", loginListener.activity.phoneEditText.getText().toString());
		// Destination order: loginAction wins, launched only if it names a component. Otherwise a
		// user type above 0 opens MainActivity in modes 0 and 3 but only shows a success toast in
		// other modes, and a type of 0 or less opens status setup.
		if (loginListener.activity.loginAction != null) {
			if (loginListener.activity.loginAction.getComponent() != null)
				loginListener.activity.startActivity(loginListener.activity.loginAction);
		}
		else if (userVo.getMmUserType() > 0) {
			if (loginListener.activity.loginType == 0 || loginListener.activity.loginType == 3) {
				loginListener.activity.startActivity(new Intent(loginListener.activity.getApplicationContext(), MainActivity.class));
			}
			else
				ToastHelper.showToast(loginListener.activity, "登录成功");
		}
		else {
			loginListener.activity.startActivity(new Intent(loginListener.activity.getApplicationContext(), StatusSettingActivity.class));
		}

		// The refresh flag is set before finish, so screens resumed afterwards can see it.
		AppFlags.getInstance().markRefreshPending();
		loginListener.activity.finish();
	}

}
