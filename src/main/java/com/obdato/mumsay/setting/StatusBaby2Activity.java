/*
 * A simpler add-baby screen: the boy, girl and cake rows hand taps to their listeners. The action
 * bar's right button checks that a gender and a birth text are set, then posts one baby as JSON to
 * setNewCustomer.do with user type 3.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BabyVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatusBaby2Activity extends BaseActivity implements RightViewClickListener {

	int statusType = 0;

	/**
	 * 选择的生日
	 */
	Calendar birthCalendar;
	/**
	 * 宝宝性别
	 */
	int gender;
	/**
	 * Created with the instance, so it exists before any click can use it.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new BabyBirthDateSetListener(this);

	TextView boyView;
	TextView girlView;
	TextView cakeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_status_baby2);

		statusType = getIntent().getIntExtra("statusType", 0);

		// The birthday starts at the current date and time.
		birthCalendar = Calendar.getInstance();

		initActionBar("添加宝宝", "完成", null, this);

		boyView = (TextView) findViewById(R.id.boy_view);
		girlView = (TextView) findViewById(R.id.girl_view);
		cakeView = (TextView) findViewById(R.id.cake_view);
		((LinearLayout) boyView.getParent())
			.setOnClickListener(new BoyClickListener(this));

		((LinearLayout) girlView.getParent())
			.setOnClickListener(new GirlClickListener(this));

		((LinearLayout) cakeView.getParent()).setOnClickListener(new BirthdayClickListener(this));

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
	public void onRightViewClickListener(View rightView) {
		// gender 0 counts as not chosen, and an empty cake text counts as no birthday.
		if (gender == 0 || TextUtils.isEmpty(cakeView.getText())) {
			ToastHelper.showToast(this, "填写信息后再保存!");
			return;
		}
		LoadingDialogHelper.showLoading(this);

		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserType", "3");

		// The server takes the children as a JSON array; here it always holds one baby with an
		// empty name, the cake text as birth date and gender as its decimal string, so gender 1 is
		// sent as "1".
		List<BabyVO> babys = new ArrayList<BabyVO>();
		BabyVO baby = new BabyVO();
		baby.setMmChildName("");
		baby.setMmChildBirth(cakeView.getText().toString());
		baby.setMmChildSex(gender + "");
		babys.add(baby);
		Gson gson = new Gson();
		String babyParams = gson.toJson(babys);
		params.put("mmChildren", babyParams);
		UserVO userVO = UserSession.getInstance().getUserVO();
		if (userVO != null) {
			// With no session user the mmUserId field is left out.
			params.put("mmUserId", userVO.getMmUserId());
		}
		// The response is parsed as OutputVO<UserVO> via the type token and handed to
		// BabySaveCallback or Baby2ErrorHandler.
		ApiRequest<OutputVO<UserVO>> apiRequestTemp = new ApiRequest<OutputVO<UserVO>>("setNewCustomer.do", params,
			"user",
			new BabyUserVOTypeToken(this).getType(), new BabySaveCallback(this), new Baby2ErrorHandler(this));
		RequestManager.getInstance().add(apiRequestTemp);

	}
}
