/*
 * Registration screen that drives three requests in sequence. codeClick posts smsSend.do to text a
 * code, regiestClick posts smsVilidate.do to check it, and SmsValidateSuccessListener then posts
 * userRegiste.do with the phone, password and invitation code. Package-visible fields are read by
 * those listeners, the countdown thread and CountdownHandler. sendCodeButton is set only in
 * codeClick, so the countdown relies on codeClick having run first.
 */
package com.obdato.mumsay.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.view.ClearEditText;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegiestActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	/**
	 * Created during construction, so it handles countdown messages on the thread that built the
	 * activity.
	 */
	Handler handler = new CountdownHandler(this);
	ClearEditText passwordEditText;
	ClearEditText recommendCodeEditText;
	private ClearEditText codeEditText;
	ClearEditText phoneEditText;
	Button sendCodeButton;
	private Button registerButton;
	/**
	 * Optional post-login target forwarded from the login screen and launched by
	 * RegiestDueIndexCallback.
	 */
	Intent loginAction;

	@Override
	public void afterTextChanged(Editable s) {
		// Enables register only for an 11-character phone, a 4-character code and a password of at
		// least 6 characters, all trimmed; the invitation code is optional and not watched.
		if (phoneEditText.getText().toString().trim().length() == 11 && codeEditText.getText().toString().trim().length() == 4 &&
			passwordEditText.getText().toString().trim().length() >= 6) {
			registerButton.setEnabled(true);
		} else {
			registerButton.setEnabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void codeClick(View view) {
		// The clicked view becomes the button that the countdown updates.
		sendCodeButton = (Button) view;
		final String phone = phoneEditText.getText().toString().trim();
		// Anything other than exactly 11 characters is rejected; for example, a 10-digit entry
		// shakes the field and shows a toast instead of sending.
		if (TextUtils.isEmpty(phone) || phone.length() != 11) {
			phoneEditText.setShakeAnimation();
			ToastHelper.showToast(this, "请填写手机号");
			return;
		}
		LoadingDialogHelper.showLoading(this);
		Map<String, String> params = new LinkedHashMap<>();
		params.put("mmUserTelphone", phone);
		params.put("operateType", "1");
		ApiRequest request = new ApiRequest("smsSend.do", params, "sms", new SmsSendTypeToken(this).getType(),
			new SmsSendSuccessListener(this), new SmsSendErrorListener(this));
		RequestManager.getInstance().addRequest(request);
	}

	public void loginClicked(View view) {
		// Opens a new login screen without finishing this one.
		startActivity(new Intent(getApplicationContext(), LoginActivity.class));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.regiest_btn: {
				regiestClick();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		loginAction = getIntent().getParcelableExtra("loginAction");
		initActionBar("注册", "", null, null);
		registerButton = (Button) findViewById(R.id.regiest_btn);
		registerButton.setOnClickListener(this);
		phoneEditText = (ClearEditText) findViewById(R.id.phone_edittext);
		codeEditText = (ClearEditText) findViewById(R.id.code_edittext);
		passwordEditText = (ClearEditText) findViewById(R.id.psd_edittext);
		recommendCodeEditText = (ClearEditText) findViewById(R.id.recommend_code_edittext);
		phoneEditText.addTextChangedListener(this);
		codeEditText.addTextChangedListener(this);
		passwordEditText.addTextChangedListener(this);
		// Shows the soft keyboard when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void protocolClicked(View view) {
		Intent intent = new Intent(this, WebPageActivity.class);
		intent.putExtra("web_title", "用户隐私协议");
		intent.putExtra("web_url", "http://h5.sample-host.example/pages/yyxy.html");
		startActivity(intent);
	}

	/**
	 * Only checks the SMS code here; the registration request itself is sent from
	 * SmsValidateSuccessListener once the code is accepted.
	 */
	private void regiestClick() {
		String phone = phoneEditText.getText().toString().trim();
		final String code = codeEditText.getText().toString().trim();
		LoadingDialogHelper.showLoading(this);
		Map<String, String> params = new LinkedHashMap<>();
		params.put("mmUserTelphone", phone);
		params.put("verifyCode", code);
		ApiRequest request = new ApiRequest("smsVilidate.do", params, "sms", new SmsValidateTypeToken(this).getType(),
			new SmsValidateSuccessListener(this), new SmsValidateErrorListener(this));
		RequestManager.getInstance().addRequest(request);
	}
}
