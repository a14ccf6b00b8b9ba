/*
 * Last step of the QQ login chain. It parses the profile response with Gson into a UserQQ, sets
 * QqLogin.openId as its token, and passes it to QqLogin.callback if one is set.
 */
package com.obdato.mumsay.util;

import android.util.Log;

import com.obdato.mumsay.entity.UserQQ;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class UserInfoListener implements IUiListener {

	final QqAuthListener parent;

	UserInfoListener(QqAuthListener qqAuthListener) {
		parent = qqAuthListener;
	}

	@Override
	public void onCancel() {
		Log.e("TAG", "onCancel");
	}

	@Override
	public void onError(UiError error) {
		Log.e("TAG", "onError: " + error.errorDetail);
	}

	@Override
	public void onComplete(Object response) {
		UserQQ qquser = new Gson().fromJson(response.toString(), new UserQQTypeToken(this).getType());
		qquser.setToken(QqLogin.openId);
		if (QqLogin.callback != null) {
			QqLogin.callback.onUserInfo(qquser);
		}
	}
}
