/*
 * Shows the user's current stage as three tappable rows and, on the row for the current stage, a
 * short status or age text. onResume rebuilds the whole view from the layout on every resume, so
 * returning from a stage settings page shows the updated stage at once. Each row's listener
 * receives its index, and openStatusPage turns that index into the matching settings page plus an
 * analytics event.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.setting.StatusBabyActivity;
import com.obdato.mumsay.setting.StatusPregnancyActivity2;
import com.obdato.mumsay.setting.StatusPrepareActivity;
import com.wt.calendarcard.cycle.CycleCalculator;

/**
 * 我的状态
 */
public class MyStatusActivity extends BaseActivity {

	/**
	 * Row titles, indexed by child position in the layout; the layout therefore must not have more
	 * than three direct children, or the loop in onResume reads past this array.
	 */
	private String[] statusTitles = { "正在备孕", "我怀孕了", "已有宝宝" };

	/**
	 * 点击状态项后进入对应的状态设置页
	 */
	static void openStatusPage(MyStatusActivity activity, int index) {
		// Indexes 0, 1 and 2 match the row order, and each page gets statusType 1; any other index
		// does nothing.
		switch (index) {
		case 0: {
			Intent intent = new Intent(activity, StatusPrepareActivity.class);
			intent.putExtra("statusType", 1);
			activity.startActivity(intent);
			AnalyticsTracker.onEvent(activity, "My_status_beiyun");
			break;
		}
		case 1: {
			Intent intent = new Intent(activity, StatusPregnancyActivity2.class);
			intent.putExtra("statusType", 1);
			activity.startActivity(intent);
			AnalyticsTracker.onEvent(activity, "My_status_pregant");
			break;
		}
		case 2: {
			Intent intent = new Intent(activity, StatusBabyActivity.class);
			intent.putExtra("statusType", 1);
			activity.startActivity(intent);
			AnalyticsTracker.onEvent(activity, "My_status_baby");
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar("我的状态", "", null, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Inflated fresh on each resume instead of once in onCreate, so listeners and texts always
		// match the current session user.
		LinearLayout statusView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_mystatus, null);
		this.setContentView(statusView);
		
		TextView ageView = null ;
		
		
		for (int i = 0; i < statusView.getChildCount(); i++) {
			LinearLayout tabView = (LinearLayout) statusView.getChildAt(i);
			ImageView iconView = (ImageView) tabView.findViewById(R.id.item_personal_icon);
			TextView textView = (TextView) tabView.findViewById(R.id.item_personal_content);
			
			// User types are 1-based and rows 0-based, so type 2 selects row 1; a type outside 1
			// to 3 matches no row and ageView stays null.
			if (UserSession.getInstance().getUserVO().getMmUserType()-1 == i) {
				ageView = (TextView) tabView.findViewById(R.id.item_personal_subcontent);
				ageView.setTextColor(getResources().getColor(R.color.purple));
				
			}
			
			iconView.setVisibility(View.GONE);
			textView.setText(statusTitles[i]);
			tabView.setOnClickListener(new MyStatusTabClickListener(this, i));
		}
		
		if (ageView != null) {
			
			StringBuffer buffer = new StringBuffer() ;
 			
			switch (UserSession.getInstance().getUserVO().getMmUserType()) {
			case 1:
				buffer.append("备孕中");
				break;
			case 2:
				// The result is split on commas into weeks then days; for example "12,3" gives
				// "12周3天" and "0,5" gives "5天", since zero fields are skipped.
				String[] age = CycleCalculator.getGestationAge(this).split(",");
				if (!age[0].equals("0")) {
					buffer.append(age[0]+"周");
				}
				if (!age[1].equals("0")) {
					buffer.append(age[1]+"天");
				}
				break;
			case 3 :
				// Split into years, months and days; for example "1,2,0" gives "1岁2个月".
				String[] age1 = CycleCalculator.getBabyAge(this, null).split(",");
				if (!age1[0].equals("0")) {
					buffer.append(age1[0]+"岁");
				}
				if (!age1[1].equals("0")) {
					buffer.append(age1[1]+"个月");
				}
				if (!age1[2].equals("0")) {
					buffer.append(age1[2]+"天");
				}
				break ;
			default:
				// An unknown type leaves the highlighted row's text unchanged.
				return;
			}
			
			ageView.setText(buffer.toString());
		}
		
	}

}
