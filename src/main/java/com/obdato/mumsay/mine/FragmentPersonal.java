/*
 * Builds the personal page and refreshes it on each resume. onResume sets the action bar and swaps
 * in a header fragment that depends on whether the user state is "viewer". It then fills every row
 * of personal_bottom_layout from two parallel arrays and attaches a PersonalTabClickListener that
 * carries the row index back to onMenuItemClick. UserSession supplies user, tip-count and account
 * data, and the PrefsHelper flags new_tag1 and new_tag2 switch rows between a first-visit look and
 * their later look. Two server requests are queued from onResume, and the account request is sent
 * only once new_tag1 is set.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.TipCountVO;
import com.obdato.mumsay.entity.UserAccountVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * 描述：“我”页面
 *
 */
public class FragmentPersonal extends BaseFragment implements View.OnClickListener {

	/**
	 * Fetched again on every resume and used for the header fragment transaction.
	 */
	private FragmentManager fragmentManager;
	private View rootView;
	/**
	 * Indexed by row position together with menuTitles, so the two arrays must stay the same
	 * length and in the same order as the cases in onMenuItemClick; personal_bottom_layout must
	 * not have more than nine children.
	 */
	private int[] menuIcons = new int[] { R.drawable.icon_mode, R.drawable.icon_mygold, R.drawable.icon_blog,
			R.drawable.icon_vote, R.drawable.icon_topic, R.drawable.icon_collect, R.drawable.icon_please_code,
			R.drawable.icon_user, R.drawable.icon_opinion, };

	private String[] menuTitles = new String[] { "我的状态", "金币商城", "我的帖子", "我的投票", "我的圈子", "我的收藏", "提交邀请码", "邀请好友",
			"意见反馈" };
	
	/**
	 * Both are package-private, so other classes in this package can reach them. inviteCodeView is
	 * child 1 of the invite-code row, and coinView is the gold-mall row's subtitle; both are set
	 * in onResume.
	 */
	LinearLayout inviteCodeView;
	TextView coinView;

	/**
	 * 底部菜单项点击，position 为菜单项的序号
	 */
	static void onMenuItemClick(FragmentPersonal fragment, View view, int position) {
		// position is the row index given to PersonalTabClickListener in onResume, so case n
		// matches menuTitles[n]. Each case opens one screen, and most cases also log an analytics
		// event under a fixed name.
		switch (position) {
		case 0:
			fragment.startActivity(new Intent(fragment.getActivity(), MyStatusActivity.class));
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "My_status");
			break;
		case 1:
			view.findViewById(R.id.item_personal_subcontent);
			// Once this flag is stored, the next onResume shows the gold balance instead of the
			// promo text and also sends queryUserAccount.do.
			PrefsHelper.putBooleanPref(fragment.getActivity(), "new_tag1", true);
			((BaseActivity) fragment.getActivity()).contactDuiba();
			break;
		case 2: {
			// Cases 2–5 start their screens through BaseActivity.startActivityForLogin rather than
			// a plain startActivity.
			Intent intent = new Intent(fragment.getActivity(), MyBlogActivity.class);
			((BaseActivity) fragment.getActivity()).startActivityForLogin(intent);
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "My_post");
			break;
		}
		case 3: {
			Intent intent = new Intent(fragment.getActivity(), MyVoteActivity.class);
			((BaseActivity) fragment.getActivity()).startActivityForLogin(intent);
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "My_vote");
			break;
		}
		case 4: {
			Intent intent = new Intent(fragment.getActivity(), MyTopicActivity.class);
			((BaseActivity) fragment.getActivity()).startActivityForLogin(intent);
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "My_topic");
			break;
		}
		case 5: {
			Intent intent = new Intent(fragment.getActivity(), MyCollectionActivity.class);
			((BaseActivity) fragment.getActivity()).startActivityForLogin(intent);
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "My_collect");
			break;
		}
		case 6:
			fragment.startActivity(new Intent(fragment.getActivity(), FriendInviteActivity.class));
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "yqmy_yqm");
			break;
		case 7: {
			TextView subcontentView = (TextView) view.findViewById(R.id.item_personal_subcontent);
			// Storing new_tag2 stops onResume from adding the tag_make_coin badge to row 7, and
			// hiding the subtitle removes it at once.
			PrefsHelper.putBooleanPref(fragment.getActivity(), "new_tag2", true);
			subcontentView.setVisibility(View.GONE);
			fragment.startActivity(new Intent(fragment.getActivity(), InviteFriendActivity.class));
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "my_yqhy");
			break;
		}
		case 8:
			fragment.startActivity(new Intent(fragment.getActivity(), OpinionActivity.class));
			com.analytics.agent.AnalyticsTracker.onEvent(fragment.getActivity(), "My_feedback");
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = this.getFragmentManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated only once and then reused. A view can have only one parent, so it
		// is detached from its old parent before it is returned again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_personal, null);
			View frameLayout = rootView.findViewById(R.id.personal_head_framelayout);
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Assumes the container uses LinearLayout params. The top margin is set equal to the
		// action bar height.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
		int actionBarHeight = getActivity().getActionBar().getHeight();
		layoutParams.setMargins(0, actionBarHeight, 0, 0);
		return rootView;
	}

	

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		fragmentManager = this.getFragmentManager();

		// "viewer" is the state that gets no left action-bar icon and the
		// FragmentPersonalHeadLogout2 header.
		String userState = UserSession.getInstance().getUserVO().getMmUserState();
		TipCountVO tipCount = UserSession.getInstance().getTipCountVO();
		int tipCommentCount = 0,noticeCount = 0,tipZanCount = 0,tipVoteCount = 0;
		if (tipCount != null) {
			tipCommentCount = tipCount.getTipCommentCount();
			noticeCount = tipCount.getNoticeCount();
			tipZanCount = tipCount.getTipZanCount();
			tipVoteCount = tipCount.getTipVoteCount();
		}
		
		Drawable drawable1 = null;

		if ("viewer".equals(userState)) {
			drawable1 = null;
		} else {
			// The icon is chosen by the sum of the four counts. For example, 2 comments and 1
			// notice give 3, which is above 0, so icon_message2 is used. With no TipCountVO all
			// counts stay 0, which gives icon_message1.
			drawable1 = (tipCommentCount + noticeCount + tipZanCount + tipVoteCount) > 0 ? getResources().getDrawable(R.drawable.icon_message2_selector)
					: getResources().getDrawable(R.drawable.icon_message1_selector);
		}

		Drawable drawable2 = getResources().getDrawable(R.drawable.icon_setting_selector);

		((BaseActivity)getActivity()).initActionBar("我", getResources().getColor(R.color.purple), drawable1, drawable2, new PersonalLeftClickListener(this),
				new PersonalRightClickListener(this));
		
		// The header is replaced on every resume, so it follows the current login state. Any
		// exception is printed, and the menu setup below still runs.
		try {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			//要根据当前用户状态进行显示不同的头部view
			if (("viewer").equals(UserSession.getInstance().getUserVO().getMmUserState())) {
				fragmentTransaction.replace(R.id.personal_head_framelayout, new FragmentPersonalHeadLogout2());
			} else {
				fragmentTransaction.replace(R.id.personal_head_framelayout, new FragmentPersonalHeadLogin());
			}
			
			fragmentTransaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
		
		
		
		LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.personal_bottom_layout);
		// Each child is cast to LinearLayout and must contain the icon, content and subcontent
		// views.
		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			LinearLayout child = (LinearLayout) linearLayout.getChildAt(i);
			ImageView iv_icon = (ImageView) child.findViewById(R.id.item_personal_icon);
			TextView tv_content = (TextView) child.findViewById(R.id.item_personal_content);
			TextView tv_subcontent = (TextView) child.findViewById(R.id.item_personal_subcontent);
			
			// Row 0's subtitle shows the stage for user types 1, 2 and 3; any other type leaves
			// the text unchanged.
			if(i == 0) {
				if(tv_subcontent != null) {
					switch (UserSession.getInstance().getUserVO().getMmUserType()) {
					case  1:
						tv_subcontent.setText("备孕中");
						break;
					case  2 :
						tv_subcontent.setText("怀孕中");
						break;
					case  3:
						tv_subcontent.setText("有宝宝");
						break;
					default:
						break;
					}
				}
				
			} 
			iv_icon.setBackgroundResource(menuIcons[i]);
			tv_content.setText(menuTitles[i]);
			
			// Matched by title, which is row 1. coinView is set even when there is no account
			// object.
			if ("金币商城".equals(menuTitles[i])) {
				UserAccountVO userAccount = UserSession.getInstance().getUserAccountVO();
				coinView =tv_subcontent;
				if (userAccount != null) {
					
					// Before new_tag1 is stored, the subtitle shows purple promo text. After that
					// it shows the gold count in red, so a gold value of 120 appears as "120".
					if (!PrefsHelper.getBooleanPref(getActivity(), "new_tag1")) {
						tv_subcontent.setText("赚金币，兑好礼");
						tv_subcontent.setTextColor(getResources().getColor(R.color.purple));
						tv_subcontent.setTextSize(14);
						
					} else if (userAccount != null) {

						tv_subcontent.setText(userAccount.getUserGold()+"");
						tv_subcontent.setTextColor(getResources().getColor(R.color.red));
						tv_subcontent.setTextSize(14);
						
					}
				}
			}
			 
			if (i == 7 && !PrefsHelper.getBooleanPref(getActivity(), "new_tag2")) {
				Drawable drawable = getResources().getDrawable(R.drawable.tag_make_coin);
				// Bounds have to be set because setCompoundDrawables draws with the drawable's own
				// bounds.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tv_subcontent.setCompoundDrawables(drawable, null, null, null);
			}
			 

			if("提交邀请码".equals(menuTitles[i])){
				inviteCodeView = (LinearLayout) child.getChildAt(1);
			}
			// The index i passed here becomes the position that onMenuItemClick switches on.
			View.OnClickListener listener = new PersonalTabClickListener(this,i);
			child.setOnClickListener(listener);

		}	
		/**
		 * 查询用户是否被邀请过
		 */
		Map<String, String> params = new LinkedHashMap<String, String>();
		// Sent on every resume with the user id. The response type comes from
		// PersonalStringTypeToken, and PersonalSuccessListener or PersonalErrorListener handles
		// the result.
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());

		ApiRequest idRequest = new ApiRequest("checkUserHasBeanInvited.do", params, "account",
				new PersonalStringTypeToken(this).getType(), new PersonalSuccessListener(this),
				new PersonalErrorListener(this));

		RequestManager.getInstance().addRequest(idRequest);

		
		// The gold account is queried only after the user has opened the gold-mall row at least
		// once, which sets new_tag1.
		if (PrefsHelper.getBooleanPref(getActivity(), "new_tag1")) {

			/**
			 * 查询用户金币账户
			 */
			Map<String, String> accountParams = new LinkedHashMap<String, String>();
			accountParams.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());

			ApiRequest accountRequest = new ApiRequest("queryUserAccount.do", accountParams, "account",
					new PersonalAccountTypeToken(this).getType(), new PersonalAccountListener(this),
					new PersonalAccountErrorListener(this));

			RequestManager.getInstance().addRequest(accountRequest);
		}

	}

}
