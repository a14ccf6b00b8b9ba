/*
 * Handles the result of the QQ authorization started by QqLogin.login. On success it stores the
 * openid, access token and expiry in QqLogin's static fields and hands them to the Tencent
 * instance. It then builds a UserInfo from that instance's token and, when the session is valid,
 * requests the profile with UserInfoListener. Cancel and error are only logged.
 */
package com.obdato.mumsay.util;

import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqAuthListener implements IUiListener {

	final Tencent tencent;

	QqAuthListener(Tencent chinAuth) {
		tencent = chinAuth;
	}

	@Override
	public void onCancel() {
		Log.e("TAG", "onCancel");
	}

	@Override
	public void onError(UiError error) {
		Log.e("TAG", "onError: " + error.toString());
	}

	@Override
	public void onComplete(Object response) {
		Log.e("TAG", "onComplete");
		JSONObject obj=(JSONObject)response;
		// A missing key throws, leaving that field and the later ones at their previous values;
		// the stack trace is printed and the method carries on.
		try {
			QqLogin.openId = obj.getString("openid");
			QqLogin.accessToken = obj.getString("access_token");
			QqLogin.expiresIn = obj.getString("expires_in");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("TAG","openid: " + QqLogin.openId + ", " +"expires_in" +QqLogin.expiresIn);
		// The openid and token are handed to tencent before tencent.getQQToken() is read for the new token
		// object.
		tencent.setOpenId(QqLogin.openId);
		tencent.setAccessToken(QqLogin.accessToken, QqLogin.expiresIn);

		QqLogin.qqToken = new UserInfo(tencent.getQQToken());
		if (tencent.isSessionValid() && tencent.getQQToken().getOpenId() != null) {
			QqLogin.qqToken.getUserInfo(new UserInfoListener(this));
		}

	}

}
