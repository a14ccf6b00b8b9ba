package com.obdato.mumsay.util;

import android.util.Log;

import com.tencent.connect.a_2;
import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;
import com.tencent.tauth.d;

import org.json.JSONException;
import org.json.JSONObject;

final class QqAuthListener implements b_2 {

	final c_2 tencent;

	QqAuthListener(c_2 chinAuth) {
		tencent = chinAuth;
	}

	@Override
	public void a() {
		Log.e("TAG", "onCancel");
	}

	@Override
	public void a(d error) {
		Log.e("TAG", "onError: " + error.toString());
	}

	@Override
	public void a(Object response) {
		Log.e("TAG", "onComplete");
		// A missing key stops the reads there, so fields after it keep their previous values.
		JSONObject obj=(JSONObject)response;
		try {
			QqLogin.openId = obj.getString("openid");
			QqLogin.accessToken = obj.getString("access_token");
			QqLogin.expiresIn = obj.getString("expires_in");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("TAG","openid: " + QqLogin.openId + ", " +"expires_in" +QqLogin.expiresIn);
		// The openid and token are handed to tencent before tencent.b() is read for the new token
		// object.
		tencent.a(QqLogin.openId);
		tencent.a(QqLogin.accessToken, QqLogin.expiresIn);

		QqLogin.qqToken = new a_2(tencent.b());
		// User info is only requested when both checks pass; otherwise the login callback never
		// fires.
		if (tencent.a() && tencent.b().d() != null) {
			QqLogin.qqToken.a(new UserInfoListener(this));
		}

	}

}
