/*
 * Header shown on the personal page when the user is not logged in. Its login button opens
 * LoginActivity, and each resume shows a stage block for the user type, in the same way as the
 * logged-in header but read directly from rootView.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.login.LoginActivity;

/**
 * 描述：头部布局,当处于未登录状态
 *
 */
public class FragmentPersonalHeadLogout extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private TextView weeksView,monthView,weeksDayView,dayView,yearView;
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        // Opens the login screen with loginType 1.
        case R.id.login_btn:
        	Intent intent = new Intent(getActivity(),LoginActivity.class);
        	intent.putExtra("loginType", 1);
			startActivity(intent);
        	break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once. The button listener is attached only then, and the view is detached from
		// any old parent before reuse.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_personal_head_logout, null);
			Button LoginBtn = (Button) rootView.findViewById(R.id.login_btn);
			LoginBtn.setOnClickListener(this);
		} 
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	
	@Override
	public void onResume() {
		super.onResume();
	
		// Reads the user type from UserSession without a null check on getUserVO.
		switch (UserSession.getInstance().getUserVO().getMmUserType()) {
		case 1:
			rootView.findViewById(R.id.personal_head_layout1).setVisibility(View.VISIBLE);
			break;
		case 2:
			rootView.findViewById(R.id.personal_head_layout2).setVisibility(View.VISIBLE);
			weeksView = (TextView) rootView.findViewById(R.id.time_head_weeeks);
			weeksDayView = (TextView) rootView.findViewById(R.id.time_head_weeks_day);
			
			// "weeks,days" from getGestationAge. For example, "0,4" hides the weeks value and its
			// label and shows "4"; "8,4" shows "8" and "+ 4".
			String [] date2 = com.wt.calendarcard.cycle.CycleCalculator.getGestationAge(getActivity()).split(",");
			if(date2[0] != null ) {
				if(date2[0].equals("0")) {
					TextView textView = (TextView) ((LinearLayout) weeksView.getParent()).getChildAt(1);
					textView.setVisibility(View.GONE);
					weeksView.setVisibility(View.GONE);
				}
				weeksView.setText(date2[0]);
			}
			if(date2[1] != null) {
				if(date2[1].equals("0")) {
					TextView textView = (TextView) ((LinearLayout) weeksDayView.getParent()).getChildAt(1);
					textView.setVisibility(View.GONE);
					weeksDayView.setVisibility(View.GONE);
				}
				weeksDayView.setText((date2[0].equals("0")?"":"+ ")+date2[1]);
			}
			break;
		case 3:
			rootView.findViewById(R.id.personal_head_layout3).setVisibility(View.VISIBLE);
			yearView = (TextView) rootView.findViewById(R.id.time_head_year);
			monthView = (TextView) rootView.findViewById(R.id.time_head_month);
			dayView = (TextView) rootView.findViewById(R.id.time_head_day);
			// "years,months,days" from getBabyAge. A "0" part hides its value and the label at
			// child 1 of its parent LinearLayout.
			String [] date = com.wt.calendarcard.cycle.CycleCalculator.getBabyAge(getActivity(),null).split(",");
			if(date[0] != null ) {
				if(date[0].equals("0")) {
					TextView textView = (TextView) ((LinearLayout) yearView.getParent()).getChildAt(1);
					textView.setVisibility(View.GONE);
					yearView.setVisibility(View.GONE);
				}
				yearView.setText(date[0]);
			}
			if(date[1] != null) {
				if(date[1].equals("0")) {
					TextView textView = (TextView) ((LinearLayout) monthView.getParent()).getChildAt(1);
					textView.setVisibility(View.GONE);
					monthView.setVisibility(View.GONE);
				}
				monthView.setText(date[1]);
			}
			if(date[2] != null) {
				if(date[2].equals("0")) {
					TextView textView = (TextView) ((LinearLayout) dayView.getParent()).getChildAt(1);
					textView.setVisibility(View.GONE);
					dayView.setVisibility(View.GONE);
				}
				// "+ " is added unless both years and months are "0". For example, "0,3,5" gives
				// "+ 5".
				dayView.setText((date[0].equals("0")&&date[1].equals("0")?"":"+ ") + date[2] );
			}
			
			
			break;

		default:
			break;
		}

	}
}
