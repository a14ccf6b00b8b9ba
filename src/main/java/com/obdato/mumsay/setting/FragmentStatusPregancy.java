/*
 * Lets the user pick and save either an expected due date or the start of the last period, chosen
 * by the fragmentIndex argument (0 or 1). onCreate makes selectedDate, and onCreateView fills the
 * views from the session when the user type is 2. The click handlers open a date picker seeded
 * from selectedDate, and saveDueDate posts the chosen date to setNewCustomer.do as user type 2.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.DatePickerUtil;
import com.obdato.mumsay.ui.LoadingDialogHelper;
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

public class FragmentStatusPregancy extends BaseFragment implements View.OnClickListener {

	private TextView dayText;
	/**
	 * 选择的日期
	 */
	Calendar selectedDate;
	/**
	 * Created at field initialisation, so it exists before any click can open the picker.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new PregnancyDateSetListener(this);

	int statusType = 0;
	private TextView monthText;
	private TextView yearText;
	private View rootView;
	LinearLayout statusLayout;
	int fragmentIndex;

	/**
	 * Calendar.MONTH counts from zero, hence the +1: March is held as 2 and shown as 3.
	 */
	void updateDateViews(Calendar calendar) {
		yearText.setText(calendar.get(Calendar.YEAR) + "");
		monthText.setText((calendar.get(Calendar.MONTH) + 1) + "");
		dayText.setText(calendar.get(Calendar.DATE) + "");
	}

	Calendar periodDate;

	/**
	 * The index passed in replaces the one read from the arguments; an empty year field means no
	 * date was ever shown, so the toast is raised instead of a request.
	 */
	public final void saveDueDate(int index) {
		if (PrefsHelper.getBooleanPrefTrue(getActivity(), "firstLaunch")) {
			com.analytics.agent.AnalyticsTracker.onEvent(getActivity(), "add_user_state_expect_date");
		}
		this.fragmentIndex = index;
		if (TextUtils.isEmpty(yearText.getText()) || (fragmentIndex == 1 && null == periodDate)) {
			ToastHelper.showToast(getActivity(), "请输入日期后再保存!");
		} else {
			LoadingDialogHelper.showLoading(getActivity());
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserType", "2");
			String dateString;
			// Index 1 sends periodDate, any other index sends selectedDate, both as yyyy-MM-dd in
			// the default locale.
			if (fragmentIndex == 1) {
				if (null == periodDate)
					return;
				dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(periodDate.getTime());
			} else {
				dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedDate.getTime());
			}
			params.put("mmUserDueDate", dateString);
			UserVO userVO = UserSession.getInstance().getUserVO();
			// Without a session user the request goes out with no mmUserId.
			if (userVO != null) {
				params.put("mmUserId", userVO.getMmUserId());
			}
			ApiRequest<OutputVO<UserVO>> apiRequestTemp = new ApiRequest<OutputVO<UserVO>>("setNewCustomer.do", params,
					"user", new PregnancyResponseType(this).getType(), new PregnancySaveCallback(this),
					new PregnancyErrorHandler(this));
			RequestManager.getInstance().add(apiRequestTemp);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.status_pregnancy_layout:
			case R.id.status_pregnancy_year:
			case R.id.status_pregnancy_month:
			case R.id.status_pregnancy_day:
				// The title follows fragmentIndex: 0 asks for the due date, any other value for
				// the last period start.
				String title = "";
				if (fragmentIndex == 0) {
					title = "预产期";
				} else {
					title = "末次月经开始时间";
				}
				DatePickerUtil.showDatePicker(getActivity(), selectedDate, title, dateSetListener);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// selectedDate must exist before onCreateView, which adjusts it and reads it.
		selectedDate = Calendar.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// For the period screen the picker starts 22 days before today, set here on each view
		// creation.
		fragmentIndex = getArguments().getInt("fragmentIndex");
		if (fragmentIndex == 1) {
			selectedDate.setTime(new Date());
			selectedDate.add(Calendar.DAY_OF_MONTH, -22);
		}
		statusType = getArguments().getInt("statusType");
		// The view is inflated once and kept, so later calls reuse it with its listeners and
		// texts.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_status_pregnancy, null);
			statusLayout = (LinearLayout) rootView.findViewById(R.id.status_pregnancy_layout);
			yearText = (TextView) rootView.findViewById(R.id.status_pregnancy_year);
			monthText = (TextView) rootView.findViewById(R.id.status_pregnancy_month);
			dayText = (TextView) rootView.findViewById(R.id.status_pregnancy_day);
			statusLayout.setOnClickListener(this);
			((LinearLayout) yearText.getParent()).setOnClickListener(new PregnancyYearClickListener(this));
			((LinearLayout) monthText.getParent()).setOnClickListener(new PregnancyMonthClickListener(this));
			((LinearLayout) dayText.getParent()).setOnClickListener(new PregnancyDayClickListener(this));

			switch (fragmentIndex) {
				case 0:
					TextView firstChild = (TextView) statusLayout.getChildAt(0);
					firstChild.setText("输入预产期");
					break;
				case 1:
					TextView firstChild2 = (TextView) statusLayout.getChildAt(0);
					firstChild2.setText("输入末次月经开始时间");
					break;

				default:
					break;
			}

			UserVO userVO = UserSession.getInstance().getUserVO();
			// Only a user of type 2 with a positive stored due date (in milliseconds) gets it
			// shown; for index 1 the views keep that date, but selectedDate is moved back to 22
			// days before today, so the picker opens there.
			if (userVO != null && userVO.getMmUserType() == 2) {
				UserInfoVO presentInfo = UserSession.getInstance().getUserInfoVO();
				if (presentInfo != null && presentInfo.getMmUserDueDate() > 0) {
					selectedDate.setTime(new Date(presentInfo.getMmUserDueDate()));
					updateDateViews(selectedDate);

					if (fragmentIndex == 1) {
						selectedDate.setTime(new Date());
						selectedDate.add(Calendar.DAY_OF_MONTH, -22);
					}
				}
			}
		}
		// A kept view may still be attached to its former container, and must be removed before
		// the caller adds it again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
}
