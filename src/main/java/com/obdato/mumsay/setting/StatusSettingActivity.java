/*
 * Entry screen for choosing a user status, whose three rows open the preparation, pregnancy and
 * baby setup activities. A login prompt shows on each resume while the session has no user or an
 * empty user id. Back presses go to an exit confirmation instead of closing the screen.
 */
package com.obdato.mumsay.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.ui.DialogHelper;

public class StatusSettingActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout prepareLayout;
	private LinearLayout pregnancyLayout;
	private LinearLayout babyLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_status_setting2);
		
		getActionBar().hide();
		
		prepareLayout = (LinearLayout) findViewById(R.id.status_setting_layout1);
		pregnancyLayout = (LinearLayout) findViewById(R.id.status_setting_layout2);
		babyLayout = (LinearLayout) findViewById(R.id.status_setting_layout3);
		prepareLayout.setOnClickListener(this);
		pregnancyLayout.setOnClickListener(this);
		babyLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Checked in onResume, so the prompt hides after returning from LoginActivity with a user
		// set.
		if(UserSession.getInstance().getUserVO() == null || TextUtils.isEmpty(UserSession.getInstance().getUserVO().getMmUserId())){
			findViewById(R.id.status_setting_login_layout).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.status_setting_login_layout).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Takes a View so it can serve as an android:onClick handler declared in a layout.
	 */
	public void loginClick(View v){
		startActivity(new Intent(getApplicationContext(), LoginActivity.class));
	}
	
	@Override
	public void onBackPressed() {
		DialogHelper.showExitConfirm(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.status_setting_layout1:
			// Neither setup screen gets a statusType extra from here, so both read the default 0.
			startActivity(new Intent(getApplicationContext(), StatusPrepareActivity.class));
			break;
		case R.id.status_setting_layout2:
			startActivity(new Intent(getApplicationContext(), StatusPregnancyActivity2.class));
			break;
		case R.id.status_setting_layout3:
			startActivity(new Intent(getApplicationContext(), StatusBaby2Activity.class));
			break;

		default:
			break;
		}
		
	}
	
}
