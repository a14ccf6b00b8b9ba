/*
 * Drives the home timeline screen. It inflates a pull-to-refresh layout once and wires two entry
 * buttons to other pages. It fills three frame containers with child fragments: a header picked by
 * user type, a news preview and a specials preview, plus an optional ad banner. The static helpers
 * take the fragment as an argument and work on its fields, so they need onCreateView to have set
 * rootView first. onCreate marks a home refresh as pending in the session and onResume consumes
 * that flag to start a header refresh, so the first resume after creation refreshes once.
 */
package com.obdato.mumsay.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.guide.GuideHelper;
import com.obdato.mumsay.ui.GuideDialog;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentTime extends BaseFragment implements OnClickListener {
	
	View rootView;
	PullToRefreshView refreshView;
	FragmentTimeHeadPregnancy pregnancyHeadFragment;
	FragmentTimeHeadBaby babyHeadFragment;
	
	/**
	 * User type from the session, reread on every resume: 1 selects the pregnancy header and any
	 * other value the baby header, while 1 to 3 also pick the first-launch guide image.
	 */
	int userType;
	private GuideHelper guideHelper;

	public FragmentTime() {
		
	}

	static void showNews(FragmentTime time) {
		FragmentTransaction transaction = time.getFragmentManager().beginTransaction();
		// replace swaps out any fragment already in the container, so calling this again does not
		// stack news fragments.
		transaction.replace(R.id.time_news_framelayout, new FragmentTimeNews());
		transaction.commit();
	}

	static void showAdvertising(FragmentTime time, AdvertisingVO vo) {
		RelativeLayout layout = (RelativeLayout) time.rootView
				.findViewById(R.id.fragment_time_advertising_layout);
		// With no ad or no picture the banner's visibility is left as the layout defines it.
		if (vo != null && vo.getMmAdPic() != null) {
			// the ad stays hidden until the stored end time has passed
			long endTime = PrefsHelper.getLongPref(time.getActivity(), "adEndTime");
			// An end time of 0 means none was stored, so the ad shows; with an end time one hour
			// ahead of now the banner is set to GONE instead.
			if (endTime != 0L && endTime > System.currentTimeMillis()) {
				layout.setVisibility(View.GONE);
			} else {
				layout.setVisibility(View.VISIBLE);
				// The banner layout must hold the image at child 0 and the close control at child
				// 1.
				ImageView adImage = (ImageView) layout.getChildAt(0);
				RequestManager.loadImage(vo.getMmAdPic(), adImage, 0, 0);
				layout.setOnClickListener(new AdClickListener(time, vo));
				layout.getChildAt(1).setOnClickListener(
						new AdCloseClickListener(time, vo, layout));
			}
		}
	}

	static void requestAdvertising(FragmentTime time) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		UserVO user = UserSession.getInstance().getUserVO();
		// Without a session user no request is sent.
		if (user != null) {
			params.put("mmUserId", user.getMmUserId());
			params.put("mmUserUuid", user.getMmUserUuid());
			params.put("mmUserPosition", "湖北省武汉市");
			params.put("mmUserPage", "index");
			params.put("mmMethodV", "1");
			// Posts to previewAd.do with the response type from AdTypeToken and success and error
			// listeners bound to this fragment.
			ApiRequest request = new ApiRequest("previewAd.do", params, "due",
					new AdTypeToken(time).getType(),
					new AdSuccessListener(time), new AdErrorListener(time));
			RequestManager.getInstance().add(request);
		}
	}

	static void showSpecial(FragmentTime time) {
		FragmentTransaction transaction = time.getFragmentManager().beginTransaction();
		transaction.replace(R.id.time_special_framelayout, new FragmentTimeSpecial2());
		transaction.commit();
	}

	static void showHead(FragmentTime time) {
		// Type 1 gets the pregnancy header; every other type, including 2 and 3, gets the baby
		// header, which itself switches between those two. The new fragment is kept in the
		// matching field.
		if (time.userType == 1) {
			FragmentTransaction transaction = time.getFragmentManager().beginTransaction();
			time.pregnancyHeadFragment = new FragmentTimeHeadPregnancy();
			transaction.replace(R.id.time_head_framelayout, time.pregnancyHeadFragment);
			transaction.commit();
		} else {
			FragmentTransaction transaction = time.getFragmentManager().beginTransaction();
			time.babyHeadFragment = new FragmentTimeHeadBaby();
			transaction.replace(R.id.time_head_framelayout, time.babyHeadFragment);
			transaction.commit();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the two entry buttons registered in onCreateView reach here; each logs an analytics
		// event before opening its page.
		switch (v.getId()) {
		case R.id.time_01_btn:
			AnalyticsTracker.onEvent(getActivity(), "mamaxuetangclick");
			((BaseActivity) getActivity()).startMMSchool("");
			break;
		case R.id.time_02_btn:
			AnalyticsTracker.onEvent(getActivity(), "yunyubaike");
			((BaseActivity) getActivity()).startBreedWikiPage();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserSession.getInstance().setHomeRefreshPending(true);
		// Requires a session user, since getUserVO() is dereferenced without a check.
		userType = UserSession.getInstance().getUserVO().getMmUserType();
		// On first launch a guide dialog is shown with a background per user type; for a type
		// outside 1 to 3, bg stays null and no dialog appears.
		if (PrefsHelper.getBooleanPref(getActivity(), "firstLaunch")) {
			Drawable bg = null;
			switch (userType) {
			case 1:
				bg = getResources().getDrawable(R.drawable.bg_home_guide1);
				break;
			case 2:
				bg = getResources().getDrawable(R.drawable.bg_home_guide2);
				break;
			case 3:
				bg = getResources().getDrawable(R.drawable.bg_home_guide3);
				break;
			}
			if (bg != null) {
				GuideDialog.show(getActivity(), bg);
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		((BaseActivity) getActivity()).initActionBar("有宝宝啦", false, "",
				getResources().getDrawable(R.drawable.icon_search_selector),
				new SearchClickListener(this));

		// The view tree and its listeners are built only once; later calls return the cached
		// rootView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_time, null);

			refreshView = (PullToRefreshView) rootView
					.findViewById(R.id.pulltorefreshview);
			refreshView.setUp(false);
			refreshView
					.setOnHeaderRefreshListener(new HeaderRefreshListener(this));

			LinearLayout btn1 = (LinearLayout) rootView
					.findViewById(R.id.time_01_btn);
			LinearLayout btn2 = (LinearLayout) rootView
					.findViewById(R.id.time_02_btn);
			btn1.setOnClickListener(this);
			btn2.setOnClickListener(this);

		}
		// A View can have only one parent, so the cached root is detached from its old container
		// before being returned; adding it again otherwise throws.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(guideHelper != null){
			guideHelper.release();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume so page time is tracked while the screen is visible.
		AnalyticsTracker.onPageEnd("首页");
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.onPageStart("首页");
		
		userType = UserSession.getInstance().getUserVO().getMmUserType();
		// The flag is cleared before refreshing so a later resume does not refresh again unless
		// the flag is set anew; refreshView exists because onCreateView runs before onResume.
		if (UserSession.getInstance().isHomeRefreshPending()) {
			UserSession.getInstance().setHomeRefreshPending(false);
			refreshView.headerRefreshing();
		}

	}
	
	

}
