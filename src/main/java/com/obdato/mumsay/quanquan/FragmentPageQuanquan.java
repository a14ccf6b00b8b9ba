/*
 * Hosts the circle section: a four-tab indicator pager, a plus button that opens a full-screen
 * shaded launcher, and an action-bar menu popup. The root view is inflated once and reused, and a
 * first-launch guide is posted once, controlled by a stored flag. onResume sums the unread counts
 * to pick the action-bar icon and set hasNewNotice, which showTalkPopup later reads for its hint
 * dot. The plus button's arrow turns to 45 degrees when the launcher opens. onActivityResult turns
 * it back and handles the two launch request codes, 1 and 2.
 */
package com.obdato.mumsay.quanquan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.discover.VoteListActivity;
import com.obdato.mumsay.entity.TipCountVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.message.MyMessageActivity;
import com.obdato.mumsay.mine.MyBlogActivity;
import com.obdato.mumsay.mine.MyVoteActivity;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.PrefsHelper;

public class FragmentPageQuanquan extends BaseFragment implements
		View.OnClickListener {
	/**
	 * The array length sets how many indicator tabs are created.
	 */
	String[] tabTitles = { "圈子", "热门", "发现", "关注" };
	private com.shizhefei.view.indicator.IndicatorViewPager indicator;
	View rootView;
	Button plusButton;
	/**
	 * True after the open rotation starts and false after the close rotation starts.
	 */
	boolean isMenuOpen;
	/**
	 * Sent as the "topicId" extra to VoteListActivity after request code 2 succeeds.
	 */
	public String topicId;
	/**
	 * Holds only the action-bar menu popup; the plus-button launcher uses a local window. The menu
	 * cases in onClick dismiss this field, so showTalkPopup must have run first.
	 */
	private PopupWindow popupWindow;
	/**
	 * Written in onResume and read when the menu popup is built.
	 */
	private boolean hasNewNotice;

	public FragmentPageQuanquan() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this fragment as the session's current fragment as soon as it is created.
		UserSession.getInstance().setCurrentFragment(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.layout_indicatorview, null);
			indicator = ((BaseActivity) getActivity()).initIndicatorView(
					rootView, tabTitles.length);
			indicator.setAdapter(new QuanquanPagerAdapter(FragmentPageQuanquan.this,
					getFragmentManager()));
			AnalyticsTracker.onEvent(getActivity(), "Circle_topic");
			final QuanquanPageChangeListener quanquanPageChangeListener = new QuanquanPageChangeListener(
					FragmentPageQuanquan.this);
			indicator.setOnIndicatorPageChangeListener(quanquanPageChangeListener);
			plusButton = (Button) rootView.findViewById(R.id.fragment_btn);
			plusButton.setVisibility(View.VISIBLE);
			plusButton.setOnClickListener(this);
		}
		// 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Casting to LinearLayout.LayoutParams requires the container's parent to be a
		// LinearLayout. The top margin equals the action bar height, so the content starts below
		// the bar.
		LinearLayout.LayoutParams container1 = (LinearLayout.LayoutParams) container.getLayoutParams();
		container1.setMargins(0, getActivity().getActionBar().getHeight(), 0,
				0);

		// The flag is cleared right after the guide is posted, so the guide appears on the first
		// launch only. Posting to a Handler runs it after this method has returned the view.
		if (PrefsHelper.getBooleanPrefTrue(getActivity(),
				"firstLaunchVersion110Quanquan")) {
			new Handler().post(new GuideOverlayRunnable(this));
			PrefsHelper.putBooleanPref(getActivity(),
					"firstLaunchVersion110Quanquan", false);
		}

		return rootView;
	}

	/**
	 * Turns the view from 0 to 45 degrees around its centre in 200 ms, and fillAfter keeps it at
	 * 45.
	 */
	private void rotateArrowOpen(View view) {
		isMenuOpen = true;
		final RotateAnimation anim = new RotateAnimation(0f, 45f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(200);
		anim.setFillAfter(true);
		final GuideAnimListener animListener = new GuideAnimListener(
				FragmentPageQuanquan.this);
		anim.setAnimationListener(animListener);
		view.startAnimation(anim);
	}

	/**
	 * Reverse of the open rotation, 45 back to 0 degrees, with a different animation listener.
	 */
	final void rotateArrowClose(View view) {
		isMenuOpen = false;
		final RotateAnimation anim = new RotateAnimation(45f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(200);
		anim.setFillAfter(true);
		final HintAnimListener hintAnimListener = new HintAnimListener(
				FragmentPageQuanquan.this);
		anim.setAnimationListener(hintAnimListener);
		view.startAnimation(anim);
	}

	/**
	 * Builds the menu popup, 150 dp wide and as tall as its content. Its three entries route to
	 * this fragment's onClick, and the hint dot is shown only when hasNewNotice is true.
	 */
	protected final void showTalkPopup() {
		// 利用layoutInflater获得View
		final View popView = View.inflate(getActivity(),
				R.layout.popup_quanquan_talk, null);

		TextView tiezi = (TextView) popView.findViewById(R.id.tv_my_tiezi);
		tiezi.setOnClickListener(this);

		TextView vote = (TextView) popView.findViewById(R.id.tv_my_vote);
		vote.setOnClickListener(this);

		TextView msg = (TextView) popView.findViewById(R.id.tv_my_msg);
		msg.setOnClickListener(this);

		
		if (hasNewNotice) {
			popView.findViewById(R.id.iv_new_hinit_point).setVisibility(
					View.VISIBLE);
		} else {
			popView.findViewById(R.id.iv_new_hinit_point).setVisibility(
					View.GONE);
		}
		popupWindow = new PopupWindow(popView,
				DensityUtil.dip2px(getActivity(), 150.0F), LayoutParams.WRAP_CONTENT);

		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置点击窗口外边窗口消失
		popupWindow.setFocusable(true);
		View customView = getActivity().getActionBar().getCustomView();
		View backRoot = customView.findViewById(R.id.actionbar_back);
		// The drop-down y offset is the anchor's vertical location minus the status bar height; an
		// anchor at 200 px with a 60 px status bar gives 140.
		int[] off = AppUtil.getViewLocation(backRoot);
		int statusBarHeight = AppUtil.getStatusBarHeight(getActivity());
		popupWindow.showAsDropDown(backRoot, 0, off[1] - statusBarHeight);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The arrow is turned back for every result, including a cancel, before the early return.
		rotateArrowClose(plusButton);
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				indicator.setAdapter(new QuanquanPagerAdapter(
						FragmentPageQuanquan.this, getFragmentManager()));
				// Index 2 is the third tab, "发现", chosen after the adapter is rebuilt without
				// animation.
				indicator.setCurrentItem(2, false);
				Activity activity = UserSession.getInstance().currentActivity;
				if (activity instanceof BlogLaunchActivity) {
					BlogLaunchActivity launchActivity = (BlogLaunchActivity) activity;
					launchActivity.shareToQzone();
				}
			}
			break;
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(getActivity(),
						VoteListActivity.class);
				intent.putExtra("topicId", topicId);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens a full-screen, focusable popup over a translucent black background. It rotates
		// both the real plus button and the copy of it inside the shade. Tapping the shade or the
		// copy dismisses the popup; the other two buttons start blog and vote launches.
		case R.id.fragment_btn: {
			rotateArrowOpen(plusButton);
			final View shadeLayout = LayoutInflater.from(getActivity())
					.inflate(R.layout.popup_shade_btn, null);
			PopupWindow popupWindow = new PopupWindow(shadeLayout,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setOnDismissListener(new PopupDismissListener(
					FragmentPageQuanquan.this));
			popupWindow.setContentView(shadeLayout);
			popupWindow.setFocusable(true);
			ColorDrawable cd = new ColorDrawable(0xb0000000);
			popupWindow.setBackgroundDrawable(cd);
			
			int[] location = new int[2];
			plusButton.getLocationOnScreen(location);
			popupWindow.showAtLocation(rootView, Gravity.CENTER, 0,0);
			
			final DismissPopupListener dismissPopupListener = new DismissPopupListener(
					FragmentPageQuanquan.this, popupWindow);
			shadeLayout.setOnClickListener(dismissPopupListener);
			final BlogLaunchClickListener2 doubleClickListener = new BlogLaunchClickListener2(
					FragmentPageQuanquan.this, popupWindow);
			final Button blogBtn = (Button) shadeLayout.findViewById(R.id.btn_launch1);
			blogBtn.setOnClickListener(doubleClickListener);
			
			final Button voteBtn = (Button) shadeLayout.findViewById(R.id.btn_launch2);
			voteBtn.setOnClickListener(new VoteLaunchClickListener(
					FragmentPageQuanquan.this, popupWindow));
			// This button shares the plus button's id but gets its own dismiss listener rather
			// than this fragment, so tapping it doesn't reopen the launcher.
			Button launchBtn = (Button) shadeLayout.findViewById(R.id.fragment_btn);
			final PopupDismissClickListener clickListener = new PopupDismissClickListener(
					FragmentPageQuanquan.this, popupWindow);
			launchBtn.setOnClickListener(clickListener);
			rotateArrowOpen(launchBtn);
			
			break;
		}
		// Each menu entry starts its screen through startActivityForLogin and then closes the menu
		// popup.
		case R.id.tv_my_tiezi: // 我参与的帖子
			Intent intent = new Intent(getActivity(), MyBlogActivity.class);

			final BaseActivity baseActivity = (BaseActivity) getActivity();
			baseActivity.startActivityForLogin(intent);
			AnalyticsTracker.onEvent(getActivity(), "My_post");
			popupWindow.dismiss();
			break;
		case R.id.tv_my_vote: // 我参与的投票
			Intent intent2 = new Intent(getActivity(), MyVoteActivity.class);

			final BaseActivity baseActivity2 = (BaseActivity) getActivity();
			baseActivity2.startActivityForLogin(intent2);
			AnalyticsTracker.onEvent(getActivity(), "My_vote");
			popupWindow.dismiss();
			break;
		case R.id.tv_my_msg: // 我的消息
			Intent intent3 = new Intent(getActivity(), MyMessageActivity.class);

			final BaseActivity baseActivity3 = (BaseActivity) getActivity();
			baseActivity3.startActivityForLogin(intent3);
			popupWindow.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sums notice, comment, vote and like counts; counts of 0, 2, 0 and 1 give 3, which
		// selects the notify icon and sets hasNewNotice. When there is no count object,
		// hasNewNotice keeps its earlier value.
		TipCountVO tipCountVO = UserSession.getInstance().getTipCountVO();

		int leftIcon = R.drawable.icon_main_selector;
		if (tipCountVO != null) {
			int count = tipCountVO.getNoticeCount()
					+ tipCountVO.getTipCommentCount()
					+ tipCountVO.getTipVoteCount();
			count += tipCountVO.getTipZanCount();
			if (count > 0) {
				hasNewNotice = true;
				leftIcon = R.drawable.icon_main_notify_selector;
			} else {
				hasNewNotice = false;
				leftIcon = R.drawable.icon_main_selector;
			}
		} else {
			leftIcon = R.drawable.icon_main_selector;
		}
		BaseActivity baseActivity = (BaseActivity) getActivity();
		Drawable leftDrawable = getResources().getDrawable(leftIcon);
		// The action bar's title, left icon and left click handler are rebuilt on every resume.
		baseActivity.initActionBar("圈圈", leftDrawable, null, new QuanquanLeftClickListener(FragmentPageQuanquan.this), null);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
