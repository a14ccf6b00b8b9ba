/*
 * Shows a weekly page whose root view holds eight content buttons, a grid and a header area. The
 * header depends on the user type read from UserSession. Type 1 gets a custom action bar whose
 * previous and next arrows step the calendar fragment. Types 2 and 3 get FragmentWeeklyHeadBaby
 * and the activity's standard bar with a calendar icon. That icon opens
 * BreedWeeklyCalendarActivity for a result, and the date it returns is formatted and sent to
 * getDueIndex with a callback holding this fragment. The content buttons build a URL from the
 * static list and the session user id, then open it in WebPageActivity.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.entity.WeeklyVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.weekly.BreedWeeklyCalendarActivity;
import com.obdato.mumsay.weekly.BreedWeeklyDetailActivity;
import com.obdato.mumsay.weekly.FragmentCalender;
import com.obdato.mumsay.weekly.FragmentWeeklyHeadBaby;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own click listener for the content buttons and arrows, and its own
 * right-view listener for the standard action bar.
 */
public class FragmentPageBaike extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, RightViewClickListener {

	/**
	 * Inflated on the first onCreateView and returned again on later calls, so views and listeners
	 * are wired only once per fragment instance.
	 */
	private View rootView;
	
	private LinearLayout headLayout;

	GridView gridView;
	
	FragmentWeeklyHeadBaby headFragment;
	
	FragmentCalender calendarFragment;
	
	/**
	 * onItemClick indexes this list by grid position, so it must hold an entry for every position
	 * the grid can report.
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
	 * Caches the type last read from UserSession: 1 selects the calendar header, while 2 and 3
	 * select the baby header.
	 */
	private int userType;
	
	/**
	 * Holds the date chosen in the calendar screen; it is sent back to that screen and to the
	 * detail screen, and replaced on each RESULT_OK.
	 */
	Calendar weeklyDate;
	
	/**
	 * Eight page addresses, filled once when the class loads; index 0 to 7 matches baike_btn1 to
	 * baike_btn8 in onClick.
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
		// Only the first call inflates, wires the buttons, builds the header and starts the due
		// index request; later calls reuse that tree.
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
			
			((BaseActivity)getActivity()).getDueIndex(new DueIndexLoadCallback(this), false);
		}
		
		// A reused view can still be attached to the previous container, and a View may have only
		// one parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		
		//添加actionbar高度作为上边距
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		// The cast needs the container's layout params to be LinearLayout.LayoutParams, which
		// means the container must sit in a LinearLayout.
		lp.setMargins(0, this.getActivity().getActionBar().getHeight(), 0, 0);
		return rootView;
	}
	
	/**
	 * Example: buildUrl(2) returns urls.get(2) + "?mmUserId=" + the session user's id + "&font=2".
	 * An index outside 0..7 throws IndexOutOfBoundsException.
	 */
	private static String buildUrl(int index) {
		String url = urls.get(index);
		url += "?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
		url += "&font=2";
		return url;
	}
	
	private void setupHeader() {
		// Type 1 takes the calendar path, and types 2 and 3 take the baby-header path; any other
		// value leaves the header and action bar as they are.
		userType = UserSession.getInstance().getUserVO().getMmUserType();
		Log.e("TAG", "type: "+userType);
		switch (userType) {
			case 1:
				LoadingDialogHelper.showLoading(getActivity());
				// The Handler binds to the calling thread's looper, so the runnable runs after
				// this method returns rather than inline.
				new Handler().post(new HeaderSetupRunnable(this));
				LoadingDialogHelper.dismissLoading();
				this.setupActionBar();
				break;
			case 2:
			case 3:
				// Using replace rather than add means a repeated setup leaves just one header
				// fragment in weekly_head_framelayout.
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				headFragment = new FragmentWeeklyHeadBaby();
				ft.replace(R.id.weekly_head_framelayout, headFragment);
				ft.commit();
				
				showHeadBar();
				break;
		}
	}
	
	/**
	 * Reveals the button rows (the grandparent of baike_btn1) and the grid's container, then has
	 * BaseActivity build the standard bar with this fragment as its RightViewClickListener.
	 */
	private void showHeadBar() {
		((LinearLayout)baikeButton1.getParent().getParent()).setVisibility(View.VISIBLE);
		if (!((LinearLayout)gridView.getParent()).isShown()) {
			((LinearLayout)gridView.getParent()).setVisibility(View.VISIBLE);
		}
		((BaseActivity)getActivity()).initActionBar("孕期提醒", false, "", getResources().getDrawable(R.drawable.icon_calendar_selector), this);
	}
	
	/**
	 * 初始化actionbar相关内容
	 * 
	 */
	private void setupActionBar() {
		// Each call inflates a fresh bar, so previousLayout, titleView and nextLayout are
		// reassigned to the views currently shown.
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
		((Button) actionBar.findViewById(R.id.actionbar_back)).setOnClickListener(new BackButtonListener(this));
		((TextView) actionBar.findViewById(R.id.actionbar_right_text)).setOnClickListener(new RightTextListener(this));
	}

	// Replaces the weekly header with the calendar fragment
	static void showCalendarFragment(FragmentPageBaike baike) {
		// Storing the fragment lets onClick's arrows and onResume's refresh reach the instance now
		// in the frame.
		FragmentTransaction ft = baike.getFragmentManager().beginTransaction();
		baike.calendarFragment = new FragmentCalender();
		ft.replace(R.id.weekly_head_framelayout, baike.calendarFragment);
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		// Stays empty for the arrows and for any unmatched id, so only the eight content buttons
		// start WebPageActivity.
		String url = "";
		switch (v.getId()) {
			case R.id. actionbar_previous:
				// calendarFragment is assigned only in showCalendarFragment, so the arrows rely on
				// that having run.
				calendarFragment.showPrevious();
				break;
			case R.id.actionbar_next:
				calendarFragment.showNext();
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
		// The flag is cleared first so the next resume does not rebuild again, and the frame is
		// emptied so the old header is dropped before setupHeader adds a new one.
		if (UserSession.getInstance().isPageRefreshPending()) {
			UserSession.getInstance().setPageRefreshPending(false);
			((FrameLayout) rootView.findViewById(R.id.weekly_head_framelayout)).removeAllViews();
			setupHeader();
		}
		// Read again after a possible rebuild; the activity's action bar is reconfigured on every
		// resume to match the current type.
		userType = UserSession.getInstance().getUserVO().getMmUserType();
		if (userType == 1) {
			this.setupActionBar();
			//判断是否需要刷新
			if (this.calendarFragment != null) {
				this.calendarFragment.refresh();
			}
		} else {
			// For every type other than 1, the head layout is hidden and the standard bar is
			// restored.
			headLayout.setVisibility(View.GONE);
			this.showHeadBar();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), BreedWeeklyDetailActivity.class);
		// Calendar is Serializable, so weeklyDate travels as a serializable extra next to the
		// item's key.
		intent.putExtra("weeklyKey", weeklyList.get(position).getKey());
		intent.putExtra("weeklyDate", weeklyDate);
		startActivity(intent);
	}

	@Override
	public void onRightViewClickListener(View v) {
		//跳转到日历界面
		Intent intent = new Intent(getActivity(), BreedWeeklyCalendarActivity.class);
		intent.putExtra("weeklyDate", weeklyDate);
		// Uses request code 0, but onActivityResult checks only resultCode.
		startActivityForResult(intent, 0);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK leaves weeklyDate and the data untouched.
		if (resultCode == Activity.RESULT_OK) {
			weeklyDate = (Calendar) data.getSerializableExtra("weeklyDate");
			// The pattern zero-pads month and day, so month 3 and day 5 give "-03-05" after the
			// four-digit year; that string is passed to getDueIndex.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			String date = sdf.format(weeklyDate.getTime());
			((BaseActivity)getActivity()).getDueIndex(date, new DueIndexCallback(this), false);
		}
	}
}
