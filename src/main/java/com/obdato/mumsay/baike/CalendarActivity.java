/*
 * Hosts the calendar screen: onCreate builds a custom action bar with previous and next arrows, a
 * title and a back-style button, then adds FragmentCalender after a short delay and reveals the
 * content after two seconds. The arrows forward clicks to the fragment, and the public methods let
 * other code set the title and arrow visibility. A Calendar returned under weeklyDate is formatted
 * and handed to getDueIndex.
 */
package com.obdato.mumsay.baike;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.weekly.FragmentCalender;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Assigned only when the delayed runnable in onCreate runs; onClick depends on it being set.
	 */
	FragmentCalender calendarFragment;

	private LinearLayout previousButton;
	private LinearLayout nextButton;
	private TextView titleView;
	/**
	 * Holds the last Calendar received in onActivityResult.
	 */
	private Calendar selectedDate;

	/**
	 * Setting a title also makes both arrows visible again.
	 */
	public final void showDateTitle(String s) {
		titleView.setText(s);
		// isShown is false when the arrow or any ancestor is not visible, so arrows hidden with
		// setPreviousVisible or setNextVisible come back here.
		if (!previousButton.isShown())
			previousButton.setVisibility(View.VISIBLE);
		if (!nextButton.isShown())
			nextButton.setVisibility(View.VISIBLE);
	}

	/**
	 * A hidden arrow is INVISIBLE, so it keeps its layout space.
	 */
	public final void setPreviousVisible(boolean flag) {
		previousButton.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
	}

	public final void setNextVisible(boolean flag) {
		nextButton.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any result other than RESULT_OK, including a cancel, leaves the selected date unchanged.
		// On OK, the intent must carry a Calendar under "weeklyDate".
		if (resultCode != RESULT_OK)
			return;
		selectedDate = (Calendar) intent.getSerializableExtra("weeklyDate");
		SimpleDateFormat simpledateformat = new SimpleDateFormat(
				"yyyy-MM-dd", Locale.getDefault());
		String s = simpledateformat.format(selectedDate.getTime());
		UserInfoCallback userinfocallback = new UserInfoCallback() {

			public final void onUserInfo(UserInfoVO userInfo) {
				// nothing to update on this page
			}
		};

		// The selected date goes to getDueIndex as a yyyy-MM-dd string in the default locale; the
		// callback here takes no action on the user info it receives.
		getDueIndex(s, userinfocallback, false);
	}

	/**
	 * Only the two arrows are handled; any other id falls through and does nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_previous:
			calendarFragment.moveToPrevious();
			return;
		case R.id.actionbar_next:
			calendarFragment.moveToNext();
			return;
		}
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_calendar);
		setSwipeBackEnable(false);

		// The loading dialog opened here is dismissed only by the two-second runnable below.
		LoadingDialogHelper.showLoading(this);

		ActionBar actionbar;
		actionbar = getActionBar();

		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);

		View actionbarView;
		actionbarView = LayoutInflater.from(this).inflate(
				R.layout.actionbar_breedweekly, null);

		previousButton = (LinearLayout) actionbarView
				.findViewById(R.id.actionbar_previous);
		titleView = (TextView) actionbarView.findViewById(R.id.actionbar_title);
		nextButton = (LinearLayout) actionbarView
				.findViewById(R.id.actionbar_next);

		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// The inflated bar fills the whole action bar width and height, centered.
		actionbar.setCustomView(actionbarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));

		actionbarView.findViewById(R.id.actionbar_back);

		TextView rightButton = (TextView) actionbarView
				.findViewById(R.id.actionbar_right_text);

		// The right text view is turned into an icon button: empty text, zero text size and the
		// back selector as background, with a click that finishes the activity.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("");
		rightButton.setTextSize(0);
		rightButton.setBackgroundResource(R.drawable.actionbar_back_selector);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				CalendarActivity.this.finish();
			}
		});

		// The fragment is added 40 ms later on the main thread, replacing whatever
		// R.id.framelayout holds.
		new Handler().postDelayed(new Runnable() {

			public final void run() {
				FragmentTransaction fragmenttransaction;
				fragmenttransaction = getSupportFragmentManager()
						.beginTransaction();
				calendarFragment = new FragmentCalender();

				fragmenttransaction.replace(R.id.framelayout,
						calendarFragment);
				fragmenttransaction.commit();
			}
		}, 40L);

		// Two seconds after creation, whether or not the fragment has loaded, the dialog closes
		// and linear_layout is made visible.
		new Handler().postDelayed(new Runnable() {

			public final void run() {
				LoadingDialogHelper.dismissLoading();
				findViewById(R.id.linear_layout).setVisibility(View.VISIBLE);
			}
		}, 2000L);
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	} 
	
}
