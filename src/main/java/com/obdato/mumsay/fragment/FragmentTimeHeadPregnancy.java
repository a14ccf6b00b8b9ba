/*
 * Shows the timeline header for user type 1: a cover flow of days, a content text and the number
 * of days to the next ovulation. onCreate computes today's position in the cover flow and sends
 * one dueIndex.do request per fragment creation. bindData fills the views from userInfo, so it
 * needs onCreateView to have run and userInfo to be assigned first. The back-today button returns
 * the cover flow to the same position, and the status button opens StatusPregnancyActivity2.
 */
package com.obdato.mumsay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.adapter.CoverFlowAdapter;
import com.obdato.mumsay.setting.StatusPregnancyActivity2;
import com.obdato.mumsay.view.coverflow.FancyCoverFlow;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.wt.calendarcard.util.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class FragmentTimeHeadPregnancy extends BaseFragment implements
		OnClickListener {

	private View rootView;
	private TextView contentText;

	private TextView nextOvulateText;
	ImageView backTodayView;
	private FancyCoverFlow coverFlow;

	UserInfoVO userInfo;
	/**
	 * Length of the previous month, used as the cover flow position that bindData and the
	 * back-today button select.
	 */
	int daysInLastMonth = 0;

	public final void bindData() {
		contentText.setText(userInfo.getMmMcContent());

		// The day count is concatenated with an empty string so setText does not read the int as a
		// resource id.
		nextOvulateText.setText(DateHelper.getNextOvulateDays() + "");

		// A new adapter is set on every call, so rebinding also resets the selection to
		// daysInLastMonth.
		CoverFlowAdapter adapter = new CoverFlowAdapter();
		coverFlow.setAdapter(adapter);
		coverFlow.setSelection(daysInLastMonth);
		// Unselected items keep full opacity, are drawn at half scale and get no rotation.
		coverFlow.setUnselectedAlpha(1.0f);
		coverFlow.setUnselectedScale(0.5f);
		coverFlow.setMaxRotation(0);
		coverFlow.setActionDistance(Integer.MAX_VALUE);
		coverFlow.setOnItemSelectedListener(new CoverFlowItemSelectedListener(
				this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_head_back_today:
			// Returns to the same position bindData selects.
			coverFlow.setSelection(daysInLastMonth);
			break;
		case R.id.time_head_pregnancy_btn:
			Intent intent = new Intent(getActivity(),
					StatusPregnancyActivity2.class);
			intent.putExtra("statusType", 1);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Calendar calendar = Calendar.getInstance();
		// Stepping back one month clamps the day: on March 31 it lands on the last day of
		// February, and getActualMaximum then gives 28 or 29.
		calendar.add(Calendar.MONTH, -1);
		daysInLastMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		Map<String, String> params = new LinkedHashMap<String, String>();
		UserVO user = UserSession.getInstance().getUserVO();
		// Without a session user nothing is requested; otherwise currentDate carries today as
		// yyyy-MM-dd in the device locale.
		if (user != null) {
			params.put("mmUserId", user.getMmUserId());
			params.put("mmUserUuid", user.getMmUserUuid());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			String str = sdf.format(new Date());
			params.put("currentDate", str);
			ApiRequest request = new ApiRequest("dueIndex.do", params, "due",
					new PregnancyTypeToken(this).getType(),
					new PregnancySuccessListener(this),
					new PregnancyErrorListener(this));
			RequestManager.getInstance().add(request);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views and listeners are wired only on the first call; later calls reuse the cached root.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_time_head_pregnancy,
					null);

			contentText = (TextView) rootView.findViewById(R.id.time_head_content);
			nextOvulateText = (TextView) rootView.findViewById(R.id.time_head_next_ovulate);
			backTodayView = (ImageView) rootView.findViewById(R.id.time_head_back_today);
			backTodayView.setOnClickListener(this);
			coverFlow = (FancyCoverFlow) rootView.findViewById(R.id.fancyCoverFlow);

			Button pregnancyBtn = (Button) rootView
					.findViewById(R.id.time_head_pregnancy_btn);
			pregnancyBtn.setOnClickListener(this);

			ImageView weeklyBtn = (ImageView) rootView
					.findViewById(R.id.time_head_weekly_btn);
			((LinearLayout) weeklyBtn.getParent())
					.setOnClickListener(new PregnancyWeeklyClickListener(this));
		}

		// Detaches the cached root from any previous parent, since a View can have only one.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;

	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
