/*
 * Shows a weekly page with eight content buttons, a grid and a header area whose form depends on
 * the user type in UserSession. Type 1 gets the actionbar_breedweekly bar; its arrows step the
 * calendar fragment, and its title, arrow visibility and right text are driven from outside
 * through setTitle, setPreviousVisible and setNextVisible. Types 2 and 3 get
 * FragmentWeeklyHeadBaby and the actionbar_baike bar. That bar's background and icon follow the
 * type, and its status text survives re-inflation through userStateText. Content buttons open
 * WebPageActivity with a URL built from the static list and the session user id. A date returned
 * by the calendar screen is formatted and passed to getDueIndex with a callback holding this
 * fragment.
 */
package com.obdato.mumsay.baike;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.WeeklyVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.FloatScrollView;
import com.obdato.mumsay.weekly.BreedWeeklyCalendarActivity;
import com.obdato.mumsay.weekly.BreedWeeklyDetailActivity;
import com.obdato.mumsay.weekly.FragmentCalender;
import com.obdato.mumsay.weekly.FragmentWeeklyHeadBaby;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FragmentPageBaike2 extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, RightViewClickListener {

	/**
	 * Built once in onCreateView and reused afterwards; setupBabyActionBar casts it to
	 * FloatScrollView, so the layout's root must be that type.
	 */
	private View rootView;
	
	private LinearLayout headLayout;

	GridView gridView;
	
	FragmentWeeklyHeadBaby headFragment;
	
	FragmentCalender calendarFragment;
	
	/**
	 * Grid items; onResume fills it from the session's user info, and onItemClick indexes it by
	 * grid position.
	 */
	List<WeeklyVO> weeklyList;

	private TextView baikeButton1;

	private TextView baikeButton2;

	private TextView baikeButton3;

	private TextView baikeButton4;

	private TextView baikeButton5;

	private TextView baikeButton6;

	private TextView baikeButton7;

	private TextView baikeButton8;
	
	/**
	 * Caches the last user type read from UserSession; 1, 2 and 3 are the values this class
	 * branches on.
	 */
	private int userType;
	
	/**
	 * Holds the date picked in the calendar screen, or the current moment after resetWeeklyDate;
	 * it is forwarded to the calendar and detail screens.
	 */
	Calendar weeklyDate;
	
	/**
	 * Eight page addresses in button order, used by buildUrl with indexes 0 to 7.
	 */
	public final static List<String> urls = new ArrayList<String>();
	
	private LinearLayout previousLayout;
	private TextView titleView;
	private LinearLayout nextLayout;
	
	static {
		urls.add("http://h5.content.example/pages/nbnc_index_v_1.2.html");
		urls.add("http://h5.content.example/pages/bcxj_list_v_1.2.html");
		urls.add("http://h5.content.example/pages/yybk_qgb_v_1.2.html");
		urls.add("http://h5.content.example/pages/yybk_tssc_v_1.2.html");
		urls.add("http://h5.content.example/pages/bybk_index_v_1.2.html");
		urls.add("http://h5.content.example/pages/yybj_index_v_1.2.html");
		urls.add("http://h5.content.example/pages/yyhl_index_v_1.2.html");
		urls.add("http://h5.content.example/pages/cjjb_index_v_1.2.html");
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views, listeners, the header and the first due index request are set up only on the
		// first call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_breedweekly, null);
			this.headLayout = (LinearLayout) rootView.findViewById(R.id.weekly_head_linearlayout);
			gridView = (GridView) rootView.findViewById(R.id.gridview);
			this.baikeButton1 = (TextView) rootView.findViewById(R.id.baike_btn1);
			this.baikeButton2 = (TextView) rootView.findViewById(R.id.baike_btn2);
			this.baikeButton3 = (TextView) rootView.findViewById(R.id.baike_btn3);
			this.baikeButton4 = (TextView) rootView.findViewById(R.id.baike_btn4);
			this.baikeButton5 = (TextView) rootView.findViewById(R.id.baike_btn5);
			this.baikeButton6 = (TextView) rootView.findViewById(R.id.baike_btn6);
			this.baikeButton7 = (TextView) rootView.findViewById(R.id.baike_btn7);
			this.baikeButton8 = (TextView) rootView.findViewById(R.id.baike_btn8);
			this.baikeButton1.setOnClickListener(this);
			this.baikeButton2.setOnClickListener(this);
			this.baikeButton3.setOnClickListener(this);
			this.baikeButton4.setOnClickListener(this);
			this.baikeButton5.setOnClickListener(this);
			this.baikeButton6.setOnClickListener(this);
			this.baikeButton7.setOnClickListener(this);
			this.baikeButton8.setOnClickListener(this);
			
			//初始化actionbar
			setupHeader();
			
			((BaseActivity)getActivity()).getDueIndex(new DueIndexLoadCallback2(this), false);
		}
		
		// Detaches the reused view from any old parent; adding a view that already has a parent
		// throws.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		
		//添加actionbar高度作为上边距
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		// Needs the container's layout params to be LinearLayout.LayoutParams, or the cast fails.
		lp.setMargins(0, this.getActivity().getActionBar().getHeight(), 0, 0);
		return rootView;
	}
	
	/**
	 * Example: buildUrl(0) returns urls.get(0), then "?mmUserId=" and the user id, then "&font=2".
	 * Indexes outside 0..7 throw.
	 */
	private static String buildUrl(int index) {
		String url = urls.get(index);
		url += "?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
		url += "&font=2";
		return url;
	}
	
	private void setupHeader() {
		// Any type other than 1, 2 or 3 falls through the switch and leaves the header unchanged.
		userType = UserSession.getInstance().getUserVO().getMmUserType();
		Log.e("TAG", "type: "+userType);
		switch (userType) {
			case 1:
				LoadingDialogHelper.showLoading(getActivity());
				// Posted to the current thread's looper, so it runs after this setup returns.
				new Handler().post(new HeaderSetupRunnable2(this));
				LoadingDialogHelper.dismissLoading();
				this.setupBreedWeeklyActionBar();
				break;
			case 2:
			case 3:
				// The replace keeps a single header fragment in weekly_head_framelayout, even when
				// setup runs again.
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				headFragment = new FragmentWeeklyHeadBaby();
				ft.replace(R.id.weekly_head_framelayout, headFragment);
				ft.commit();
				
				setupBabyActionBar();
				break;
		}
	}
	
	/**
	 * Reveals the button rows and grid container, then installs actionbar_baike. Type 2 gets the
	 * pregnant background and icon; any other type here gets the baby ones.
	 */
	private void setupBabyActionBar() {
		((LinearLayout)baikeButton1.getParent().getParent()).setVisibility(View.VISIBLE);
		if (!((LinearLayout)gridView.getParent()).isShown()) {
			((LinearLayout)gridView.getParent()).setVisibility(View.VISIBLE);
		}
		ActionBar ab = this.getActivity().getActionBar();
		ab.setDisplayShowCustomEnabled(true);
		ab.setDisplayShowHomeEnabled(false);
		ab.setDisplayShowTitleEnabled(false);
		final View actionBar = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_baike, null);
		
		// Each call inflates a new bar, so this field is repointed to the status view currently on
		// screen.
		userStateView = (TextView) actionBar.findViewById(R.id.baike_userstate_tv);
		if (UserSession.getInstance().getUserVO().getMmUserType() == 2) {
			actionBar.setBackgroundResource(R.drawable.bg_pregnant_head);
			userStateView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_pregnant), null, null, null);
		} else {
			actionBar.setBackgroundResource(R.drawable.bg_baby_head);
			userStateView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_baby2), null, null, null);
		}
		
		ab.setCustomView(actionBar, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

		// Re-applies text stored by setUserState, since the freshly inflated view starts without
		// it.
		if (!TextUtils.isEmpty(userStateText)) {
			userStateView.setText(userStateText);
		}
		
		ImageView calendarView = (ImageView) actionBar.findViewById(R.id.baike_calendar_iv);
		final ImageView searchView = (ImageView) actionBar.findViewById(R.id.baike_search_iv);
		// The scroll listener also receives searchView, so scroll changes can act on the icon of
		// the bar just built.
		calendarView.setOnClickListener(new CalendarIconListener(this));
		searchView.setOnClickListener(new SearchIconListener(this));
		((FloatScrollView)rootView).setOnScrollChangedListener(new ScrollChangeListener(this, searchView));
	}

	// Replaces the weekly header with the calendar fragment
	static void showCalendarFragment(FragmentPageBaike2 baike) {
		// Keeping the reference lets the arrows in onClick and the refresh in onResume reach the
		// fragment now shown.
		FragmentTransaction ft = baike.getFragmentManager().beginTransaction();
		baike.calendarFragment = new FragmentCalender();
		ft.replace(R.id.weekly_head_framelayout, baike.calendarFragment);
		ft.commit();
	}

	/**
	 * 初始化actionbar相关内容
	 * 
	 */
	private void setupBreedWeeklyActionBar() {
		// Reassigns previousLayout, titleView, nextLayout and rightTextView on each call; setTitle
		// and the visibility setters rely on this having run at least once.
		ActionBar ab = this.getActivity().getActionBar();
		ab.setDisplayShowCustomEnabled(true);
		ab.setDisplayShowHomeEnabled(false);
		ab.setDisplayShowTitleEnabled(false);
		final View actionBar = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_breedweekly, null);
		this.previousLayout = (LinearLayout) actionBar.findViewById(R.id.actionbar_previous);
		this.titleView = (TextView) actionBar.findViewById(R.id.actionbar_title);
		this.nextLayout = (LinearLayout) actionBar.findViewById(R.id.actionbar_next);
		previousLayout.setOnClickListener(this);
		nextLayout.setOnClickListener(this);
		
		ab.setCustomView(actionBar, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		
		rightTextView = (TextView) actionBar.findViewById(R.id.actionbar_right_text);
		rightTextView.setOnClickListener(new CalendarClickListener(this));
		((ImageView)actionBar.findViewById(R.id.actionbar_search)).setOnClickListener(new SearchClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Stays empty unless a content button was pressed, so arrow clicks never start
		// WebPageActivity.
		String url = "";
		switch (v.getId()) {
			case R.id. actionbar_previous:
				// Relies on showCalendarFragment having assigned calendarFragment.
				calendarFragment.moveToPrevious();
				break;
			case R.id.actionbar_next:
				calendarFragment.moveToNext();
				break;
			case R.id.baike_btn1:
				url = buildUrl(0);
				break;
			case R.id.baike_btn2:
				url = buildUrl(1);
				break;
			case R.id.baike_btn3:
				url = buildUrl(2);
				break;
			case R.id.baike_btn4:
				url = buildUrl(3);
				break;
			case R.id.baike_btn5:
				url = buildUrl(4);
				break;
			case R.id.baike_btn6:
				url = buildUrl(5);
				break;
			case R.id.baike_btn7:
				url = buildUrl(6);
				break;
			case R.id.baike_btn8:
				url = buildUrl(7);
				break;
		}
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(getActivity(), WebPageActivity.class);
			intent.putExtra("web_url", url);
			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before rebuilding so the rebuild happens once, and the frame is
		// emptied before setupHeader adds its new header.
		if (UserSession.getInstance().isPageRefreshPending()) {
			UserSession.getInstance().setPageRefreshPending(false);
			((FrameLayout) rootView.findViewById(R.id.weekly_head_framelayout)).removeAllViews();
			setupHeader();
			
			// Grid data comes from the session's user info; when its content is null, the previous
			// list and adapter stay in place.
			UserInfoVO user = UserSession.getInstance().getUserInfoVO();
			if (user.getContent() != null) {
				weeklyList = user.getContent();
				// weeklyList is assigned before the adapter is attached, so item clicks index the
				// same list.
				gridView.setAdapter(new WeeklyListAdapter(this));
			}
		}
		// Re-read on every resume; the activity's action bar is rebuilt each time to match this
		// type.
		userType = UserSession.getInstance().getUserVO().getMmUserType();
		if (userType == 1) {
			this.setupBreedWeeklyActionBar();
			//判断是否需要刷新
			if (this.calendarFragment != null) {
				this.calendarFragment.refresh();
			}
		} else {
			// Types other than 1 hide the head layout and get the baby bar.
			headLayout.setVisibility(View.GONE);
			this.setupBabyActionBar();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), BreedWeeklyDetailActivity.class);
		// The key comes from the list entry at the clicked position, and weeklyDate is sent as a
		// Serializable extra.
		intent.putExtra("weeklyKey", weeklyList.get(position).getKey());
		intent.putExtra("weeklyDate", weeklyDate);
		startActivity(intent);
	}

	@Override
	public void onRightViewClickListener(View v) {
		//跳转到日历界面
		Intent intent = new Intent(getActivity(), BreedWeeklyCalendarActivity.class);
		intent.putExtra("weeklyDate", weeklyDate);
		// The request code is 0, and the result handler ignores it.
		startActivityForResult(intent, 0);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK updates weeklyDate and triggers a new due index request.
		if (resultCode == Activity.RESULT_OK) {
			weeklyDate = (Calendar) data.getSerializableExtra("weeklyDate");
			// Produces a zero-padded year-month-day string, e.g. month 11 and day 2 end in
			// "-11-02".
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			String date = sdf.format(weeklyDate.getTime());
			((BaseActivity)getActivity()).getDueIndex(date, new DueIndexCallback2(this), false);
		}
	}
	
	/**
	 * The current status view of the baby bar; it is null until setupBabyActionBar runs.
	 */
	private TextView userStateView;
	/**
	 * Last accepted status text, kept so setupBabyActionBar can restore it on a new bar.
	 */
	private String userStateText;
	/**
	 * Right-hand text of the calendar bar; setTitle toggles its visibility.
	 */
	private TextView rightTextView;
	
	public final void resetWeeklyDate() {
		// Replaces any picked date with the current moment in the default time zone and locale.
		this.weeklyDate = Calendar.getInstance();
	}
	
	public final void setUserState(String text) {
		// Ignores null or empty text, and also ignores calls made before the baby bar exists; in
		// that case nothing is stored for later.
		if (userStateView != null && !TextUtils.isEmpty(text)) {
			this.userStateText = text;
			userStateView.setText(text);
		}
	}
	
	public final void setTitle(String title, int type) {
		// Type 0 hides the right text but keeps its space, and any other type shows it.
		if (type == 0) {
			rightTextView.setVisibility(View.INVISIBLE);
		} else {
			rightTextView.setVisibility(View.VISIBLE);
		}
		((LinearLayout)baikeButton1.getParent().getParent()).setVisibility(View.VISIBLE);
		titleView.setText(title);
		if (!previousLayout.isShown()) {
			previousLayout.setVisibility(View.VISIBLE);
		}
		if (!nextLayout.isShown()) {
			nextLayout.setVisibility(View.VISIBLE);
		}
		if (!headLayout.isShown()) {
			headLayout.setVisibility(View.VISIBLE);
		}
		if (!((LinearLayout)gridView.getParent()).isShown()) {
			((LinearLayout)gridView.getParent()).setVisibility(View.VISIBLE);
		}
	}
	
	public final void setPreviousVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the arrow's space in the bar when it is hidden.
		previousLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
	public final void setNextVisible(boolean visible) {
		// Uses the same INVISIBLE rule as setPreviousVisible, so hiding one arrow does not
		// collapse its slot.
		nextLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
}
