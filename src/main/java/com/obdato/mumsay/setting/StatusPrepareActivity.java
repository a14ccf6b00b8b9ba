/*
 * Setup screen for user type 1 that collects a last period date, a period length and a cycle
 * length through three rows. Each row opens a picker whose listener writes the value back into
 * this activity's package-private fields and texts. A user already of type 1 gets the saved values
 * from the session preloaded. Done validates the texts and posts the values to setNewCustomer.do.
 * PrepareSaveListener then stores the user and fetches user info before the screen closes.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.DatePickerUtil;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.NumberPickerHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class StatusPrepareActivity extends BaseActivity implements View.OnClickListener, RightViewClickListener {

	private LinearLayout periodDateLayout;
	private LinearLayout periodDaysLayout;
	private LinearLayout cycleLengthLayout;
	
	TextView periodDateText;
	TextView periodDaysText;
	TextView cycleLengthText;
	
	/**
	 * periodCalendar seeds the date picker and is rewritten by PeriodDateSetListener. periodDate
	 * is its yyyy-MM-dd form, set only after a pick is accepted or values are preloaded.
	 */
	Calendar periodCalendar;
	String periodDate;
	/**
	 * Defaults used when there is no saved info; the pickers then limit choices to 2–14 and 22–60.
	 */
	int periodDays = 5;
	int cycleLength = 28;
	
	/**
	 * Read from the launching intent. DueIndexCallback opens the main screen only when it is 0.
	 */
	int statusType = 0;
	
	DatePickerDialog.OnDateSetListener dateSetListener = new PeriodDateSetListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_status_prepare);
		
		statusType = getIntent().getIntExtra("statusType", 0);
		periodCalendar = Calendar.getInstance();
		
		periodDateLayout = (LinearLayout) findViewById(R.id.status_prepare_layout1);
		periodDaysLayout = (LinearLayout) findViewById(R.id.status_prepare_layout2);
		cycleLengthLayout = (LinearLayout) findViewById(R.id.status_prepare_layout3);
		periodDateLayout.setOnClickListener(this);
		periodDaysLayout.setOnClickListener(this);
		cycleLengthLayout.setOnClickListener(this);
		
		periodDateText = (TextView) periodDateLayout.getChildAt(1);
		periodDaysText = (TextView) periodDaysLayout.getChildAt(1);
		cycleLengthText = (TextView) cycleLengthLayout.getChildAt(1);
		
		UserVO userVO = UserSession.getInstance().getUserVO();
		// Only a type-1 user with session user info gets preloaded values; otherwise the texts
		// stay empty until a value is picked.
		if(userVO != null && userVO.getMmUserType() == 1){
			UserInfoVO userInfoVO = UserSession.getInstance().getUserInfoVO();
			if(userInfoVO != null){
				periodDays = userInfoVO.getMmUserMcDays();
				cycleLength = userInfoVO.getMmUserMcCycle();
				// A stored date of 0 or less keeps the calendar on today, yet periodDate is still
				// set from it.
				if(userInfoVO.getMmUserMcDate() > 0L){
					periodCalendar.setTime(new Date(userInfoVO.getMmUserMcDate()));
				}
				
				periodDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(periodCalendar.getTime());
				periodDateText.setText(periodDate);
				periodDaysText.setText(periodDays+"天");
				cycleLengthText.setText(cycleLength+"天");
			}
		}
		
		initActionBar("备孕设定", "完成", null, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
	}
	
	private void setStatus(){
		// The analytics event is sent only when PrefsHelper reports firstLaunch as true.
		if(PrefsHelper.getBooleanPrefTrue(this, "firstLaunch")){
			com.analytics.agent.AnalyticsTracker.onEvent(this, "add_user_state_pre_pregnant");
		}
		
		// Validation reads the shown texts, not the fields, so the defaults 5 and 28 only count
		// once a pick or a preload has filled their texts.
		if(TextUtils.isEmpty(periodDateText.getText().toString()) || TextUtils.isEmpty(periodDaysText.getText().toString())
				|| TextUtils.isEmpty(cycleLengthText.getText().toString())){
			ToastHelper.showToast(this, "填写信息后再保存!");
			return;
		}
		LoadingDialogHelper.showLoading(this);
		Log.e("TAG", "showProgress");
		
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("mmUserType", "1");
		map.put("mmUserMcDate", periodDate);
		map.put("mmUserMcDays", ""+periodDays);
		map.put("mmUserMcCycle", ""+cycleLength);
		
		UserVO userVO = UserSession.getInstance().getUserVO();
		if(userVO != null){
			map.put("mmUserId", userVO.getMmUserId());
		}
		
		ApiRequest req = new ApiRequest("setNewCustomer.do", map, "user", new PrepareUserType(StatusPrepareActivity.this).getType(), new PrepareSaveListener(this), new PrepareSaveErrorListener(this));
		RequestManager.getInstance().add(req);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.status_prepare_layout1:
			String title = "末次经期";
			DatePickerUtil.showDatePicker(this, periodCalendar, title, dateSetListener);
			break;
		case R.id.status_prepare_layout2:
			// Each picker opens on the current value, and its listener updates both the text and
			// the field.
			NumberPickerHelper.showNumberPicker(this, "持续天数", periodDays, 2, 14, new PeriodDaysListener(this));
			break;
		case R.id.status_prepare_layout3:
			NumberPickerHelper.showNumberPicker(this, "月经周期", cycleLength, 22, 60, new CycleLengthListener(this));
			break;
			default:
				break;
		}
	}
	
	@Override
	public void onRightViewClickListener(View v) {
		setStatus();
	}
}
