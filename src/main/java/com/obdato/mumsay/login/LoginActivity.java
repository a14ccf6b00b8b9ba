/*
 * Login screen offering phone-and-password login plus WeChat, QQ and Weibo login. Password login
 * goes through loginClick to userLogin.do with LoginSuccessListener, while every third-party path
 * funnels into submitOtherLogin, which posts profile fields to otherUserLogin.do with
 * OtherLoginSuccessListener. Those listeners and their follow-up callbacks read loginType,
 * loginAction and phoneEditText directly, which is why these fields are package-visible. The
 * WeChat result does not arrive through a callback here; it is picked up from UserSession in
 * onResume.
 */
package com.obdato.mumsay.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserQQ;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.entity.UserWeibo;
import com.obdato.mumsay.entity.UserWeixinVO;
import com.obdato.mumsay.mine.PhoneBindActivity;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.util.QqLogin;
import com.obdato.mumsay.util.QqLoginCallback;
import com.obdato.mumsay.util.UserWeiboCallback;
import com.obdato.mumsay.util.WeChatApiHolder;
import com.obdato.mumsay.util.WeiboLoginHelper;
import com.obdato.mumsay.view.ClearEditText;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.sina.weibo.sdk.widget.LoginButton;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener, UserWeiboCallback, QqLoginCallback {
	ClearEditText phoneEditText;
	private ClearEditText passwordEditText;
	private LoginButton weiboLoginButton;
	private Tencent tencentAuth;
	/**
	 * Optional intent to launch after a successful login in place of the default destination; it
	 * is also forwarded to registration.
	 */
	Intent loginAction;

	private Button loginButton;
	private Button weixinLoginButton;
	private Button qqLoginButton;
	/**
	 * Mode from the "loginType" extra: in 3, back asks for exit confirmation and finish skips the
	 * exit animation, and the success callbacks open MainActivity only in 0 or 3.
	 */
	int loginType = 0;

	@Override
	public void afterTextChanged(Editable editable) {

		// Enables login only for exactly 11 trimmed phone characters and at least 6 trimmed
		// password characters; for example, a 10-digit phone keeps it disabled whatever the
		// password.
		if (phoneEditText.getText().toString().trim().length() == 11 && passwordEditText.getText().toString().trim().length() >= 6) {
			loginButton.setEnabled(true);
		} else {
			loginButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void finish() {
		super.finish();
		// Mode 3 closes without the custom exit animation.
		if (loginType != 3)
			overridePendingTransition(0, R.anim.activity_ani_exist);
	}

	public void forgetPsdClick(View view) {
		Intent intent = new Intent(getApplicationContext(), PhoneBindActivity.class);
		intent.putExtra("phoneBindType", 1);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the Weibo login button so the authorization started from it can
		// complete.
		weiboLoginButton.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// In mode 3, back shows an exit confirmation instead of closing the screen.
		if (loginType == 3) {
			DialogHelper.showExitConfirm(this);
		} else
			super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_btn: {
				loginClick();
				break;
			}
			case R.id.weixin_login_btn: {
				// The request only starts WeChat authorization; the resulting profile is read from
				// UserSession in onResume.
				if (WeChatApiHolder.api.isWXAppInstalled()) {
					final SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "none";
					Log.e("TAG", "islaunch: " + WeChatApiHolder.api.sendReq(req));
				} else
					ToastHelper.showToast(this, "您尚未安装微信");
				break;
			}
			case R.id.qq_login_btn: {
				QqLogin.login(this, tencentAuth, this);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		loginType = getIntent().getIntExtra("loginType", 0);
		loginAction = getIntent().getParcelableExtra("loginAction");
		WeChatApiHolder.registerWeChat(this);
		tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		initActionBar("登录", "", null, null);
		loginButton = (Button) findViewById(R.id.login_btn);
		loginButton.setOnClickListener(this);
		phoneEditText = (ClearEditText) findViewById(R.id.login_phone_edittext);
		passwordEditText = (ClearEditText) findViewById(R.id.login_psd_edittext);
		phoneEditText.addTextChangedListener(this);
		passwordEditText.addTextChangedListener(this);
		// Prefills the phone saved after the last successful password login and moves focus to the
		// password.
		String phone = PrefsHelper.getStringPref(getApplicationContext(), "login_phone");
		if (!TextUtils.isEmpty(phone)) {
			phoneEditText.setText(phone);
			passwordEditText.requestFocus();
		}
		weiboLoginButton = (LoginButton) findViewById(R.id.weibo_login_btn);
		WeiboLoginHelper.init(this, weiboLoginButton, this);
		weixinLoginButton = (Button) findViewById(R.id.weixin_login_btn);
		weixinLoginButton.setOnClickListener(this);
		qqLoginButton = (Button) findViewById(R.id.qq_login_btn);
		qqLoginButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Submits the WeChat profile with source type 3, passing sex through unchanged, then
		// clears it so the next resume does not submit it again.
		if (UserSession.getInstance().getUserWeixinVO() != null) {//微信登录，返回授权结果
			UserWeixinVO userWeixinVO = UserSession.getInstance().getUserWeixinVO();
			submitOtherLogin(userWeixinVO.getNickname(), userWeixinVO.getSex(), "", userWeixinVO.getHeadimgurl(), "", userWeixinVO.getOpenid(), "3", "");
			UserSession.getInstance().setUserWeixinVO(null);
		}
		// Registration sets this flag; the screen finishes here and the flag is reset, so the
		// close happens once.
		if (AppFlags.getInstance().getRegistered()) {
			finish();
			AppFlags.getInstance().setRegistered(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onUserInfo(UserQQ userQq) {
		// A QQ gender of "男" maps to "1", any other non-empty value to "2", and empty to ""; the
		// source type is 2 and the QQ token is sent as the login name.
		submitOtherLogin(
			userQq.getNickname(),
			TextUtils.isEmpty(userQq.getGender()) ? "" : userQq.getGender().equals("男") ? "1" : "2",
			"",
			userQq.getFigureurl_qq_2(), "", userQq.getToken(), "2", userQq.getCity());
	}

	@Override
	public void onUserLoaded(UserWeibo userWeibo) {
		// A Weibo gender of "m" maps to "1" and any other non-empty value to "2"; the source type
		// is 4. The location is split on spaces and its second word is used, so "Province City"
		// gives "City" and a single word gives "".
		submitOtherLogin(
			userWeibo.getScreen_name(),
			TextUtils.isEmpty(userWeibo.getGender()) ? "" : userWeibo.getGender().equals("m") ? "1" : "2",
			"",
			userWeibo.getAvatar_large(), "", userWeibo.getId(), "4",
			userWeibo.getLocation().split(" ").length > 1 ? userWeibo.getLocation().split(" ")[1] : "");
	}

	public void regiestClick(View view) {
		Intent intent = new Intent(this, RegiestActivity.class);
		// Forwards loginAction so a new registration can land on the same target.
		intent.putExtra("loginAction", loginAction);
		startActivity(intent);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Shared by all three third-party logins. The name fills both the username and nickname
	 * fields, and the avatar URL fills both picture fields. The user id is added only when a
	 * session user already exists.
	 */
	private void submitOtherLogin(String userName, String userSex, String userBirth, String userBigEnv, String userEmail, String userDeviceId, String userLoginType, String userLoginCity) {
		LoadingDialogHelper.showLoading(this);
		Map<String, String> params = new LinkedHashMap<>();
		UserVO user = UserSession.getInstance().getUserVO();
		if (user != null) {
			params.put("mmUserId", user.getMmUserId());
		}
		params.put("mmUserName", userName);
		params.put("mmUserNickname", userName);
		params.put("mmUserSex", userSex);
		params.put("mmUserBirthday", userBirth);
		params.put("mmUserBigpic", userBigEnv);
		params.put("mmUserSmallpic", userBigEnv);
		params.put("mmUserEmail", userEmail);
		params.put("mmUserLoginname", userDeviceId);
		params.put("mmUserSource", userLoginType);
		params.put("mmUserPosition", userLoginCity);
		// OtherLoginSuccessListener stores the returned user and continues the flow through
		// OtherLoginDueIndexCallback.
		ApiRequest request = new ApiRequest("otherUserLogin.do", params, "user", new OtherLoginUserTypeToken(this).getType(),
			new OtherLoginSuccessListener(this), new OtherLoginErrorListener(this));
		RequestManager.getInstance().addRequest(request);
	}

	private void loginClick() {
		LoadingDialogHelper.showLoading(this);
		final Map<String, String> params = new LinkedHashMap<String, String>();
		// The phone and password are sent as typed; the reply goes to LoginSuccessListener.
		params.put("mmUserTelphone", phoneEditText.getText().toString());
		params.put("mmUserLoginpass", passwordEditText.getText().toString());
		ApiRequest request = new ApiRequest("userLogin.do", params, "user", new LoginUserTypeToken(this).getType(),
			new LoginSuccessListener(this), new LoginErrorListener(this));
		RequestManager.getInstance().addRequest(request);
	}
}
