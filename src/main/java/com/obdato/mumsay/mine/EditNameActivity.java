/*
 * Lets the user edit their name, prefilled from the session, and sends it to updateUserInfo.do
 * through the listener wired to the action bar's right button. An empty entry shows a prompt and
 * shakes the field instead of sending anything.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.text.TextUtils;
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

public class EditNameActivity extends BaseActivity{
	
	ClearEditText nameEditText;
	
	// 提交新的用户名，为空时提示并抖动输入框
	void submitName(){
		// Only an exactly empty string is turned away; text made only of spaces passes and is sent
		// as typed, with no trimming.
		if(nameEditText.getText().toString().equals("")){
			ToastHelper.showToast(this, "请输入用户名");
			nameEditText.setShakeAnimation();
		}else{
			// The loading dialog stays up until the listeners passed below handle the reply.
			LoadingDialogHelper.showLoading(this);
			Map<String,String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("mmUserName", nameEditText.getText().toString());
			ApiRequest request = new ApiRequest("updateUserInfo.do", params, "my", new EditNameToken(this).getType(),
					new EditNameListener(this),new EditNameErrorListener(this));
			RequestManager.getInstance().addRequest(request);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editname);
		
		nameEditText = (ClearEditText) findViewById(R.id.editname_edittext);
		
		String nameString = UserSession.getInstance().getUserVO().getMmUserName();
		// A null or empty session name leaves the field blank.
		if(!TextUtils.isEmpty(nameString)){
			nameEditText.setText(nameString);
			// Puts the cursor after the last character, so for "abc" the selection sits at index
			// 3.
			nameEditText.setSelection(nameString.length());
		}
		
		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the input field stays
		// visible.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
		
		// The right button is labeled for submitting, and its listener gets this activity.
		initActionBar("编辑", "提交", null, new EditNameRightClickListener(this));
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
