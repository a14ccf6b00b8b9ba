/*
 * Final step of third-party login, run after due-index info arrives. It chooses the next screen,
 * flags a pending refresh and closes the login screen; unlike the password path, it saves no phone
 * number.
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

final class OtherLoginDueIndexCallback implements UserInfoCallback {

	final OtherLoginSuccessListener loginListener;
	final UserVO userVo;

	OtherLoginDueIndexCallback(OtherLoginSuccessListener argLoginListener, UserVO argUserVo) {
		loginListener = argLoginListener;
		userVo = argUserVo;
	}

	@Override
	public final void onUserInfo(UserInfoVO arg0) {
		// loginAction wins when present and is launched only if it names a component. Otherwise a
		// user type above 0 opens MainActivity in modes 0 and 3 or toasts success in other modes,
		// and any other type opens status setup.
		if (loginListener.activity.loginAction != null) {
			if (loginListener.activity.loginAction.getComponent() != null)
				loginListener.activity.startActivity(loginListener.activity.loginAction);
		} else if (userVo.getMmUserType() > 0) {
			if (loginListener.activity.loginType == 0 || loginListener.activity.loginType == 3)
				loginListener.activity.startActivity(new Intent(loginListener.activity.getApplicationContext(), MainActivity.class));
			else
				ToastHelper.showToast(loginListener.activity, "登录成功");
		}
		else
			loginListener.activity.startActivity(new Intent(loginListener.activity.getApplicationContext(), StatusSettingActivity.class));
		AppFlags.getInstance().markRefreshPending();
		loginListener.activity.finish();
	}

}
