/*
 * Screen for entering a six-digit invite code and submitting it to the account service. onCreate
 * restricts the field to digits and at most six characters and starts with the submit action
 * disabled. It routes text changes to FriendInviteTextWatcher and the submit tap to
 * FriendInviteRightClickListener. submitInviteCode posts the trimmed code with the user id and
 * hands the reply to the success and error listeners.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.WindowManager;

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

public class FriendInviteActivity extends BaseActivity {

	ClearEditText inviteCodeEdit;

	/**
	 * 提交邀请码，为空时提示并抖动输入框
	 */
	static void submitInviteCode(FriendInviteActivity activity) {
		if (activity.inviteCodeEdit.getText().toString().equals("")) {
			ToastHelper.showToast(activity, "请输入邀请码");
			activity.inviteCodeEdit.setShakeAnimation();
		} else {
			LoadingDialogHelper.showLoading(activity);
			Map<String, String> paraMap = new LinkedHashMap<String, String>();
			paraMap.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			paraMap.put("userInviteCode", activity.inviteCodeEdit.getText().toString().trim());
			// The checkUserInvitedCode.do request is queued on the shared RequestManager and the
			// method returns at once; the outcome arrives later through the two listeners.
			ApiRequest request = new ApiRequest("checkUserInvitedCode.do", paraMap,
					"account", new FriendInviteTypeToken(activity).getType(),
					new FriendInviteSuccessListener(activity),
					new FriendInviteErrorListener(activity));
			RequestManager.getInstance().addRequest(request);
		}
	}

	/**
	 * 输入满六位时才允许提交
	 */
	static void updateSubmitEnabled(FriendInviteActivity activity) {
		// Enabled only at exactly six trimmed characters: "12345" keeps submit disabled, "123456"
		// enables it, and the length filter stops input beyond six.
		if (activity.inviteCodeEdit.getText().toString().trim().length() == 6) {
			activity.setRightViewEnable(true);
		} else {
			activity.setRightViewEnable(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editname);

		inviteCodeEdit = (ClearEditText) findViewById(R.id.editname_edittext);
		inviteCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		inviteCodeEdit.setHint("请输入六位数邀请码");
		inviteCodeEdit.addTextChangedListener(new FriendInviteTextWatcher(this));

		InputFilter[] filters={new InputFilter.LengthFilter(6)};
		inviteCodeEdit.setFilters(filters);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		initActionBar("邀请码", "提交", null, new FriendInviteRightClickListener(this));
		setRightViewEnable(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
