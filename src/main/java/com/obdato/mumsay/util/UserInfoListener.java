package com.obdato.mumsay.util;

import android.util.Log;

import com.obdato.mumsay.entity.UserQQ;
import com.google.gson.Gson;
import com.tencent.tauth.b_2;
import com.tencent.tauth.d;

final class UserInfoListener implements b_2 {

	final QqAuthListener parent;

	UserInfoListener(QqAuthListener qqAuthListener) {
		parent = qqAuthListener;
	}

	@Override
	public void a() {
		Log.e("TAG", "onCancel");
	}

	@Override
	public void a(d error) {
		Log.e("TAG", "onError: " + error.c);
	}

	@Override
	public void a(Object response) {
		// Parses the response's toString() text as JSON; the token is then set to the openid, not
		// the access token.
		UserQQ qquser = new Gson().fromJson(response.toString(), new UserQQTypeToken(this).getType());
		qquser.setToken(QqLogin.openId);
		if (QqLogin.callback != null) {
			QqLogin.callback.onUserInfo(qquser);
		}
	}
}
