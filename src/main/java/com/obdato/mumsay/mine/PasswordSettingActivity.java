/*
 * Sets, changes or registers a password, chosen by the psdSettingType extra (0 set, 1 change, 2
 * register). Each text change reruns afterTextChanged to enable the submit button, and a click
 * checks that the two new entries match before building the parameter map for the mode and queuing
 * an ApiRequest handled by the PasswordSetting listener classes.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.view.ClearEditText;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设置、修改、找回密码
 */
public class PasswordSettingActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	private Button submitButton;
	private ClearEditText passwordEdit;
	private ClearEditText confirmEdit;
	private ClearEditText originalEdit;

	/**
	 * 0 and 2 hide the old password row; 1 shows it and needs it filled in.
	 */
	private int settingType;
	private String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_setting);

		// Phone number is used by modes 0 and 2; mode 1 takes it from the session user instead.
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		settingType = getIntent().getIntExtra("psdSettingType", 0);

		submitButton = (Button) findViewById(R.id.btn_ok);
		submitButton.setOnClickListener(this);
		passwordEdit = (ClearEditText) findViewById(R.id.psd_edittext);
		confirmEdit = (ClearEditText) findViewById(R.id.psd_confirm_edittext);
		originalEdit = (ClearEditText) findViewById(R.id.original_psd_edittext);

		passwordEdit.addTextChangedListener(this);
		confirmEdit.addTextChangedListener(this);
		originalEdit.addTextChangedListener(this);

		// Hiding the parent layout removes the old password field and its label together.
		if (settingType == 0 || settingType == 2) {
			initActionBar("设置密码", "", null, null);
			LinearLayout orignialParentView = (LinearLayout) originalEdit.getParent();
			orignialParentView.setVisibility(View.GONE);
			submitButton.setText("确定");
		} else {
			initActionBar("修改密码", "", null, null);
			submitButton.setText("立即修改");
		}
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
		// Both new entries need six or more trimmed characters; mode 1 also needs six in the old
		// password field, so "abcdef" in all three enables it, while any other mode value keeps
		// the button disabled.
		if (passwordEdit.getText().toString().trim().length() >= 6 && confirmEdit.getText().toString().trim().length() >= 6) {
			if (settingType == 0 || settingType == 2) {
				submitButton.setEnabled(true);
			} else if (settingType == 1 && originalEdit.getText().toString().trim().length() >= 6) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		} else {
			submitButton.setEnabled(false);
		}
	}

	/**
	 * 提交密码设置
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// Despite the names, originalPsd and confirmPsd hold the two new password entries, and
			// newPsd holds the text of the old password field.
			String originalPsd = passwordEdit.getText().toString().trim();
			String confirmPsd = confirmEdit.getText().toString().trim();
			String newPsd = originalEdit.getText().toString().trim();
			// A mismatch shakes the confirm field and sends nothing.
			if (TextUtils.isEmpty(originalPsd) || TextUtils.isEmpty(confirmPsd) || !originalPsd.equals(confirmPsd)) {
				confirmEdit.setShakeAnimation();
				ToastHelper.showToast(this, "两次输入的密码须一致");
			} else {
				LoadingDialogHelper.showLoading(this);
				String url = "userUpdPasswd.do";
				Map<String, String> parmsMap = new LinkedHashMap<String, String>();
				UserVO user = UserSession.getInstance().getUserVO();

				// Mode 1 sends the old password as mmUserLoginpass and the new one as
				// mmUserLoginpassNew; mode 2 switches to the registration endpoint and tolerates a
				// missing session user by sending a null id.
				switch (settingType) {
				case 0:
					parmsMap.put("mmUserTelphone", phoneNumber);
					parmsMap.put("mmUserLoginpassNew", confirmPsd);
					break;
				case 1:
					parmsMap.put("mmUserId", user.getMmUserId());
					parmsMap.put("mmUserTelphone", user.getMmUserTelphone());
					parmsMap.put("mmUserLoginpass", newPsd);
					parmsMap.put("mmUserLoginpassNew", confirmPsd);
					break;
				case 2:
					url = "userRegiste.do";
					parmsMap.put("mmUserId", user == null ? null : user.getMmUserId());
					parmsMap.put("mmUserTelphone", phoneNumber);
					parmsMap.put("mmUserLoginpass", confirmPsd);
					break;
				}
				ApiRequest request = new ApiRequest(url, parmsMap, "user", new PasswordSettingUserType(this).getType(), new PasswordSettingSuccessListener(this), new PasswordSettingErrorListener(this));
				RequestManager.getInstance().addRequest(request);
			}
			break;
		}
	}
}
