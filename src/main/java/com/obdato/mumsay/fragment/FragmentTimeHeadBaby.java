/*
 * Shows the timeline header for the baby layout. When the session user type is 2 at creation it
 * shows gestation weeks and days plus a days-until-due count; any other type shows the baby's age
 * in years, months and days. onCreateView builds the layout once and looks up only the text views
 * for that type. updateInfo then fills them from a UserInfoVO and from CycleCalculator, and needs
 * onCreateView to have run because it writes to the shared text views without checks. onResume
 * requests dueIndex.do with today's date on each resume.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.wt.calendarcard.cycle.CycleCalculator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class FragmentTimeHeadBaby extends BaseFragment implements
		OnClickListener {

	private View rootView;
	private TextView descText;

	/**
	 * Set only for the baby-age layout; they stay null when the view was built for type 2.
	 */
	private TextView yearText, monthText, dayOfMonthText;
	private LinearLayout layout1, layout2, layout3;
	private TextView heightText, weightText, countText;

	/**
	 * Set only when the view was built for type 2.
	 */
	private TextView weekText, dayText;

	UserInfoVO userInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}


	/**
	 * Reads the user type fresh from the session, so if it differs from the type onCreateView
	 * used, the null checks on the week, day and date fields skip views that were never looked up.
	 * Types other than 2 and 3 leave the header unchanged.
	 */
	public final void updateInfo(UserInfoVO info) {

		if (UserSession.getInstance().getUserVO().getMmUserType() == 2) {
			// 预产期
			descText.setText(info.getMmPregnantwomenDesc());
			heightText.setText(info.getMmPregnantwomenHeight());
			weightText.setText(info.getMmPregnantwomenWeight());
			// The label beside the weight value is child 0 of its parent; replacing kg with g is
			// idempotent, so a second call finds no kg and leaves the label as it is.
			TextView childAt = (TextView) ((LinearLayout) weightText.getParent())
					.getChildAt(0);
			childAt.setText(childAt.getText().toString().replace("kg", "g"));
			// Expects a comma-separated string with weeks first and days second; for example 12,3
			// shows week 12 and day 3.
			String[] str = CycleCalculator.getGestationAge(getActivity()).split(",");
			if (str[0] != null && weekText != null) {
				weekText.setText(str[0]);
			}

			if (str[1] != null && dayText != null) {
				dayText.setText(str[1]);
			}
			int dayCount = CycleCalculator.getDaysUntilDue(getActivity());
			// Concatenating with an empty string turns the int into text, since setText with an
			// int would be read as a resource id.
			countText.setText(dayCount + "");

		} else if (UserSession.getInstance().getUserVO().getMmUserType() == 3) {
			// The age string is split the same way into year, month and day parts; for example
			// 1,2,15 fills the three fields in that order.
			String[] str = CycleCalculator.getBabyAge(getActivity(), null).split(",");
			if (str[0] != null && yearText != null) {
				yearText.setText(str[0]);
			}


			if (str[1] != null && monthText != null) {
				monthText.setText(str[1]);
			}

			if (str[2] != null && dayOfMonthText != null) {
				dayOfMonthText.setText(str[2]);
			}

			descText.setText(info.getMmGrowthDesc());
			heightText.setText(info.getMmGrowthHeight());
			weightText.setText(info.getMmGrowthWeight());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.fragment_time_head_baby2, null);

			descText = (TextView) rootView.findViewById(R.id.time_head_content);
			layout1 = (LinearLayout) rootView
					.findViewById(R.id.time_head_buttom_layout1);
			layout2 = (LinearLayout) rootView
					.findViewById(R.id.time_head_buttom_layout2);
			layout3 = (LinearLayout) rootView
					.findViewById(R.id.time_head_buttom_layout3);

			heightText = (TextView) rootView.findViewById(R.id.time_head_height);
			weightText = (TextView) rootView.findViewById(R.id.time_head_weight);
			countText = (TextView) rootView.findViewById(R.id.time_head_count);

			Log.e("TAG",
					"type: "
							+ UserSession.getInstance().getUserVO()
									.getMmUserType());

			// The type at first inflation decides the background and which rows are visible;
			// because rootView is cached, the layout is not rebuilt if the type changes later.
			if (UserSession.getInstance().getUserVO().getMmUserType() == 2) {
				rootView.setBackgroundResource(R.drawable.bg_pregnancy);
				weekText = (TextView) rootView
						.findViewById(R.id.time_head_weeeks);
				dayText = (TextView) rootView
						.findViewById(R.id.time_head_weeks_day);
				((LinearLayout) weekText.getParent().getParent())
						.setVisibility(View.VISIBLE);
				// layout3 holds the days-until-due count and is shown only for type 2, where the
				// first child of the other two bottom rows is hidden.
				layout3.setVisibility(View.VISIBLE);

				layout1.getChildAt(0).setVisibility(View.GONE);
				layout2.getChildAt(0).setVisibility(View.GONE);

			} else {
				rootView.setBackgroundResource(R.drawable.bg_baby);
				yearText = (TextView) rootView
						.findViewById(R.id.time_head_year);
				monthText = (TextView) rootView
						.findViewById(R.id.time_head_month);
				dayOfMonthText = (TextView) rootView
						.findViewById(R.id.time_head_day);
				((LinearLayout) yearText.getParent().getParent())
						.setVisibility(View.VISIBLE);

			}

			ImageView weeklyBtn = (ImageView) rootView
					.findViewById(R.id.time_head_weekly_btn);
			// The weekly entry is offered only when hosted by MainActivity; its click listener is
			// set on the button's grandparent FrameLayout.
			if (getActivity() instanceof MainActivity) {
				weeklyBtn.setVisibility(View.VISIBLE);
				((FrameLayout) weeklyBtn.getParent().getParent())
						.setOnClickListener(new WeeklyClickListener(this));
			} else {
				weeklyBtn.setVisibility(View.GONE);
			}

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

		// A request goes out on every resume, skipped while detached or without a session user;
		// currentDate is today formatted as yyyy-MM-dd with the device locale.
		if (getActivity() != null) {
			Map<String, String> params = new LinkedHashMap<String, String>();

			UserVO user = UserSession.getInstance().getUserVO();
			if (user != null) {
				params.put("mmUserId", user.getMmUserId());
				params.put("mmUserUuid", user.getMmUserUuid());

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
						Locale.getDefault());
				String str = sdf.format(new Date());
				params.put("currentDate", str);

				// The response goes to BabySuccessListener or BabyErrorListener, both bound to
				// this fragment.
				ApiRequest request = new ApiRequest("dueIndex.do", params,
						"due", new BabyTypeToken(this).getType(),
						new BabySuccessListener(this), new BabyErrorListener(
								this));
				RequestManager.getInstance().add(request);
			}
		}

	}

}
