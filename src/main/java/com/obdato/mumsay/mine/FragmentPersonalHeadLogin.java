/*
 * Header shown on the personal page for a logged-in user. onCreate starts a UserInfoLoader whose
 * results go to a HeadLoginHandler that wraps this fragment. The view is inflated once, and a
 * login row is added into its state container. Each resume then fills in counts, the name, the
 * avatar and a stage block taken from UserSession. Subscribe, fans and focus clicks come in
 * through onClick on their text views, and each parent container gets its own listener object.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.ManagerSubscibeActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.quanquan.PraiseListActivity;
import com.obdato.mumsay.quanquan.loader.UserInfoLoader;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;

/**
 * 描述：FragmentPersonal的头部布局,当处于登录状态
 *
 */
public class FragmentPersonalHeadLogin extends BaseFragment implements View.OnClickListener {
	//注意:这是登陆后的页面

	private View rootView;
	private CircularImage headIcon;
	private TextView userNameView,weeksView,monthView,weeksDayView,dayView,yearView;
	private FrameLayout loginContainer;
	private LinearLayout loginView;
	/**
	 * Package-private, so classes outside this one in the package can update these count views.
	 */
	TextView focusView,fansView,praiseView,subscribeView;
	/**
	 * Stays visible until "is_clicked_subscibe" is stored.
	 */
	private ImageView newTagView;
	
	private UserInfoLoader requestHelper;

	
	@Override
	public void onClick(View v) {
        // Fans and focus both open PraiseListActivity for the current user. fragmentType 2 selects
        // fans and 1 selects focus.
        switch (v.getId()) {
        case R.id.tv_subscibe:
			startActivity(new Intent(getActivity(),ManagerSubscibeActivity.class));
			// initView reads this flag only when rootView is first inflated, so the new tag
			// disappears the next time this fragment builds its view.
			PrefsHelper.putBooleanPref(getActivity(), "is_clicked_subscibe", true);
			com.analytics.agent.AnalyticsTracker.onEvent(getActivity(), "my_dy");
        	break;
        case R.id.tv_fans:
        	Intent intent = new Intent(getActivity(), PraiseListActivity.class);
			intent.putExtra("ooUserId", UserSession.getInstance().getUserVO().getMmUserId());
			intent.putExtra("fragmentType", 2);
			startActivity(intent);
			break;
        case R.id.tv_focus:
        	Intent intent2 = new Intent(getActivity(), PraiseListActivity.class);
			intent2.putExtra("ooUserId", UserSession.getInstance().getUserVO().getMmUserId());
			intent2.putExtra("fragmentType", 1);
			startActivity(intent2);
        	
        	break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HeadLoginHandler handler = new HeadLoginHandler(this);
		requestHelper = new UserInfoLoader(handler);
		// Loading starts before any view exists, and results arrive through the handler.
		requestHelper.loadPage(100);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Same single-inflation and detach-from-old-parent pattern as the personal page.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_personal_head_logout2, null);
			initView();
		} 
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initView() {
		
		loginContainer = (FrameLayout) rootView.findViewById(R.id.layout_person_login_state);
		loginView = (LinearLayout)  View.inflate(getActivity(), R.layout.logout_view_login, null);
		loginView.setOnClickListener(new HeadLoginEditClickListener(this));
		// The login row is full width and 90dp tall, converted to pixels for the current screen
		// density.
		loginContainer.addView(loginView,ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(getActivity(), 90));
	    headIcon = (CircularImage) loginView.findViewById(R.id.head_icon);
		userNameView = (TextView) loginView.findViewById(R.id.user_name);
		
		focusView = (TextView) rootView.findViewById(R.id.tv_focus);
		fansView = (TextView) rootView.findViewById(R.id.tv_fans);
		praiseView = (TextView) rootView.findViewById(R.id.tv_praise);
		subscribeView = (TextView) rootView.findViewById(R.id.tv_subscibe);
		newTagView = (ImageView) rootView.findViewById(R.id.iv_tag_new);
		if (!PrefsHelper.getBooleanPref(getActivity(), "is_clicked_subscibe")) {
			newTagView.setVisibility(View.VISIBLE);
		}else {
			newTagView.setVisibility(View.GONE);
		}

		subscribeView.setOnClickListener(this);
		// Requires the subscribe view's grandparent to be a RelativeLayout and the fans and focus
		// views' parents to be LinearLayouts; otherwise these casts throw.
		RelativeLayout layout = (RelativeLayout) subscribeView.getParent().getParent();
		layout.setOnClickListener(new HeadLoginSecondClickListener(this));
		
		fansView.setOnClickListener(this);
		LinearLayout layout2 = (LinearLayout) fansView.getParent();
		layout2.setOnClickListener(new HeadLoginFirstClickListener(this));
		
		focusView.setOnClickListener(this);
		LinearLayout layout3 = (LinearLayout) focusView.getParent();
		layout3.setOnClickListener(new HeadLoginCountClickListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		UserVO user = UserSession.getInstance().getUserVO();
		// Runs only when both UserInfoVO and UserVO exist; otherwise the views keep whatever they
		// showed before.
		if (UserSession.getInstance().getUserInfoVO() != null && user != null) {
			int userType = UserSession.getInstance().getUserVO().getMmUserType();

			// Joining with "" gives setText text to display.
			focusView.setText(""+UserSession.getInstance().getUserVO().getFocusNum());
			fansView.setText(""+UserSession.getInstance().getUserVO().getFansNum());
			praiseView.setText(""+UserSession.getInstance().getUserVO().getZanNum());
			userNameView.setText(user.getMmUserName());
			// 加载头像
			if (!TextUtils.isEmpty(user.getMmUserSmallpic())) {
				RequestManager.loadImage(user.getMmUserSmallpic(), headIcon, R.drawable.default_icon_user,
						R.drawable.default_icon_user);
			}
					
		    // Shows one of three stage layouts inside the login row, selected by user type 1, 2 or
		    // 3.
		    switch (userType) {
			case 1://备孕
				loginView.findViewById(R.id.personal_head_layout1).setVisibility(View.VISIBLE);
				break;
			case 2://孕期
				loginView.findViewById(R.id.personal_head_layout2).setVisibility(View.VISIBLE);
				weeksView = (TextView) loginView.findViewById(R.id.time_head_weeeks);
				weeksDayView = (TextView) loginView.findViewById(R.id.time_head_weeks_day);
				
				// The result is split on commas into weeks and days. For example, "12,3" shows
				// "12" and "+ 3". "0,5" hides the weeks value and its label (child 1 of the same
				// LinearLayout) and shows "5" with no plus.
				String [] date2 = com.wt.calendarcard.cycle.CycleCalculator.getGestationAge(getActivity()).split(",");
				Log.e("TAG", "week: "+date2[0]+", day: "+date2[1]);
				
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
			case 3://育儿
				loginView.findViewById(R.id.personal_head_layout3).setVisibility(View.VISIBLE);
				yearView = (TextView) loginView.findViewById(R.id.time_head_year);
				monthView = (TextView) loginView.findViewById(R.id.time_head_month);
				dayView = (TextView) loginView.findViewById(R.id.time_head_day);
				// The result is split into years, months and days. For example, "1,2,3" shows "1",
				// "2" and "+ 3". "0,0,10" hides years and months and shows "10". The "+ " prefix
				// is dropped only when both years and months are "0".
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
					dayView.setText((date[0].equals("0")&&date[1].equals("0")?"":"+ ") + date[2] );
				}
				
				break;

			default:
				break;
			}
		} 
	}
	
}
