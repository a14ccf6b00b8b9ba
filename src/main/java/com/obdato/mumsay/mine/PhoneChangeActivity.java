/*
 * Changes the bound phone in two steps: the new number is first checked with an SMS code, then
 * requestPhoneChange sends the old and new numbers with the user id to update the account.
 * codeClick requests a code for the new number, and startCountdown disables the code button while
 * a background task counts down with the handler. afterTextChanged enables submit only when both
 * numbers have 11 characters and the code has 4.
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
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.view.ClearEditText;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 更换绑定手机
 */
public class PhoneChangeActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
	private ClearEditText newPhoneEdit;
	private ClearEditText originalPhoneEdit;
	private ClearEditText codeEdit;
	private Button okButton;
	/**
	 * Set from the clicked view in codeClick; startCountdown needs it, so a code must be requested
	 * first.
	 */
	Button codeButton;

	/**
	 * 禁用验证码按钮并开始倒计时
	 */
	static void startCountdown(PhoneChangeActivity activity) {
		// Blocks repeat taps until the countdown re-enables the button.
		activity.codeButton.setClickable(false);
		activity.codeButton.setTextColor(activity.getResources().getColor(R.color.gray_dddddd));
		// The countdown runs on its own thread, off the UI thread.
		new Thread(new PhoneChangeCountdownTask(activity)).start();
	}

	/**
	 * 显示页面标题
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_change);

		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);

		originalPhoneEdit = (ClearEditText) findViewById(R.id.original_phone_edittext);
		newPhoneEdit = (ClearEditText) findViewById(R.id.phone_edittext);
		codeEdit = (ClearEditText) findViewById(R.id.code_edittext);

		newPhoneEdit.addTextChangedListener(this);
		originalPhoneEdit.addTextChangedListener(this);
		codeEdit.addTextChangedListener(this);

		initActionBar("更换手机", "", null, null);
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

		// Example: both numbers with 11 characters and a 4-character code enable submit; a
		// 3-character code disables it again.
		if (originalPhoneEdit.getText().toString().trim().length() == 11 && newPhoneEdit.getText().toString().trim().length() == 11
				&& codeEdit.getText().toString().trim().length() == 4) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
	}

	/**
	 * Field initializers run at construction, so this handler exists before onCreate even though
	 * it is declared lower in the class.
	 */
	Handler handler = new PhoneChangeCountdownHandler(this);

	/**
	 * 开始发送验证码
	 */
	public void codeClick(View view) {
		codeButton = (Button) view;
		// The code is sent to the new number, the one being proven.
		String phone = newPhoneEdit.getText().toString().trim();

		if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
			LoadingDialogHelper.showLoading(this);
			Map<String, String> parmsMap = new LinkedHashMap<String, String>();
			parmsMap.put("mmUserTelphone", phone);
			// Uses operate type "1", the same value as the bind mode of the phone binding screen.
			parmsMap.put("operateType", "1");

			ApiRequest request = new ApiRequest("smsSend.do", parmsMap, "sms", new PhoneChangeOutputType(this).getType(),
					new PhoneChangeCodeSentListener(this), new PhoneChangeRequestErrorListener(this));
			RequestManager.getInstance().addRequest(request);
		} else {
			newPhoneEdit.setShakeAnimation();
			ToastHelper.showToast(this, "请填写手机号");
		}
	}

	/**
	 * 提交修改数据
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			String originalPhone = originalPhoneEdit.getText().toString().trim();
			String newPhone = newPhoneEdit.getText().toString().trim();
			String code = codeEdit.getText().toString().trim();

			// Guards against blank fields even though the length rule already keeps the button
			// disabled for them.
			if (TextUtils.isEmpty(originalPhone) || TextUtils.isEmpty(newPhone) || TextUtils.isEmpty(code)) {
				ToastHelper.showToast(this, "请填写相关信息后改绑定");
			} else {
				LoadingDialogHelper.showLoading(PhoneChangeActivity.this);
				Map<String, String> parmsMap = new LinkedHashMap<String, String>();
				// Only the new number and the code are verified here; the original number is sent
				// later, by requestPhoneChange.
				parmsMap.put("mmUserTelphone", newPhone);
				parmsMap.put("verifyCode", code);
				ApiRequest request = new ApiRequest("smsVilidate.do", parmsMap, "sms", new PhoneChangeResultType(this).getType(),
						new PhoneChangeFinishListener(this), new PhoneChangeErrorListener2(this));
				RequestManager.getInstance().addRequest(request);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 请求修改手机
	 */
	final void requestPhoneChange() {
		// Reads both phone fields at the moment it runs, not values saved when the code was
		// verified, and needs a loaded session user for the id.
		LoadingDialogHelper.showLoading(this);
		Map<String, String> parmsMap = new LinkedHashMap<String, String>();
		parmsMap.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		parmsMap.put("mmUserTelphone", originalPhoneEdit.getText().toString().trim());
		parmsMap.put("mmUserTelphoneNew", newPhoneEdit.getText().toString().trim());
		ApiRequest request = new ApiRequest("updateTelphone.do", parmsMap, "user", new PhoneChangeUserType(this).getType(),
				new PhoneChangeSuccessListener(this), new PhoneChangeErrorListener(PhoneChangeActivity.this));
		RequestManager.getInstance().addRequest(request);
	}
}
