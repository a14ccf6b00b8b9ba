/*
 * Verifies a phone number by SMS code, either to bind it (extra 0) or to recover a password (extra
 * 1). codeClick requests a code with an operation type matching the mode; the code-sent listener
 * can call startCountdown, which disables the code button while a background task counts down with
 * the handler. The bind button turns on once the phone and code lengths are valid, and its click
 * sends both for verification, passing the phone number on to the verify listener.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.view.ClearEditText;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 绑定手机 ，忘记密码
 */
public class PhoneBindActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	private ClearEditText phoneEdit;
	private ClearEditText codeEdit;
	private Button bindButton;
	Button codeButton;

	/**
	 * Created with the activity itself, so it exists before onCreate and before any countdown
	 * starts.
	 */
	Handler handler = new PhoneBindCountdownHandler(this);

	private String title;
	/**
	 * Sent as operateType: 1 for binding, 2 for password recovery.
	 */
	private int bindType = 1;

	/**
	 * 禁用验证码按钮并开始倒计时
	 */
	static void startCountdown(PhoneBindActivity activity) {
		// codeButton is only set in codeClick, so this must not run before a code request.
		activity.codeButton.setClickable(false);
		activity.codeButton.setTextColor(activity.getResources().getColor(R.color.gray_dddddd));
		// The countdown runs on its own thread, off the UI thread.
		new Thread(new PhoneBindCountdownTask(activity)).start();
	}

	/**
	 * 显示页面标题
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_bind);

		bindButton = (Button) findViewById(R.id.phone_bind_btn);
		bindButton.setOnClickListener(this);

		phoneEdit = (ClearEditText) findViewById(R.id.phone_edittext);
		codeEdit = (ClearEditText) findViewById(R.id.code_edittext);
		phoneEdit.addTextChangedListener(this);
		codeEdit.addTextChangedListener(this);

		// An extra other than 0 or 1 leaves the title null and bindType at 1.
		switch (getIntent().getIntExtra("phoneBindType", 0)) {
		case 0:
			title = "绑定手机";
			bindType = 1;
			break;
		case 1:
			title = "找回密码";
			bindType = 2;
			View tipsView = findViewById(R.id.phone_bind_tips);
			tipsView.setVisibility(View.GONE);
			bindButton.setText("立即找回");
			break;
		}

		initActionBar(title, "", null, null);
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
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Phone must be exactly 11 characters and the code exactly 4 after trimming; for example
		// "1380000000" (10 characters) keeps the button disabled.
		if (phoneEdit.getText().toString().trim().length() == 11 && codeEdit.getText().toString().trim().length() == 4) {
			bindButton.setEnabled(true);
		} else {
			bindButton.setEnabled(false);
		}
	}

	/**
	 * 请求发送短信验证码
	 */
	public void codeClick(View view) {
		// Stores the tapped button so startCountdown can disable it later.
		codeButton = (Button) view;
		String phone = phoneEdit.getText().toString().trim();

		if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
			LoadingDialogHelper.showLoading(PhoneBindActivity.this);
			Map<String, String> parmsMap = new LinkedHashMap<String, String>();
			parmsMap.put("mmUserTelphone", phone);
			parmsMap.put("operateType", "" + bindType);

			ApiRequest request = new ApiRequest("smsSend.do", parmsMap, "sms",
					new PhoneBindOutputType(PhoneBindActivity.this).getType(), new PhoneBindCodeSentListener(
							PhoneBindActivity.this), new PhoneBindErrorListener(PhoneBindActivity.this));
			RequestManager.getInstance().addRequest(request);
		} else {
			phoneEdit.setShakeAnimation();
			ToastHelper.showToast(this, "请填写手机号");
		}
	}

	/**
	 * 提交手机绑定
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_bind_btn:
			// No checks here: the button can only be tapped once afterTextChanged has confirmed
			// both lengths.
			String phone = phoneEdit.getText().toString().trim();
			String code = codeEdit.getText().toString().trim();

			LoadingDialogHelper.showLoading(PhoneBindActivity.this);
			Map<String, String> parmsMap = new LinkedHashMap<String, String>();
			parmsMap.put("mmUserTelphone", phone);
			parmsMap.put("verifyCode", code);
			ApiRequest request = new ApiRequest("smsVilidate.do", parmsMap, "sms", new PhoneBindResultType(PhoneBindActivity.this).getType(),
					new PhoneBindVerifyListener(PhoneBindActivity.this, phone), new PhoneBindRequestErrorListener(PhoneBindActivity.this));
			RequestManager.getInstance().addRequest(request);

			break;
		}
	}
}
