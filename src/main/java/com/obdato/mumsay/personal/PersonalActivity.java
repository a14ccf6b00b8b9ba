/*
 * Profile screen for the user picked by the ooUserId extra. onCreate wires the title bar and
 * builds a three-tab pager whose fragments receive that id. It then requests the profile, and
 * UserInfoResponseListener fills user and the header when the answer arrives. user stays null
 * until then, yet showActionSheet and defriendUser read it. The action sheet leads either to
 * blacklisting (with a confirm dialog only when adding) or to a report screen. hideHead and
 * showHead collapse and expand the header through loader.
 */
package com.obdato.mumsay.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.quanquan.ReportActivity;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.ActionSheet;
import com.obdato.mumsay.view.ActionSheet.ActionSheetListener;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class PersonalActivity extends BaseActivity implements
		ActionSheetListener {

	/**
	 * Tab labels. The pager's page count is this array's length, and getFragmentForPage builds a
	 * fragment only for positions 0 to 2.
	 */
	String[] tabTitles = new String[] { "帖子", "投票", "圈子" };
	private com.shizhefei.view.indicator.IndicatorViewPager indicator;

	CircularImage userIcon;
	TextView stateView;
	Button focusButton;
	TextView focusView;
	TextView fansView;
	TextView zanView;

	LinearLayout headLayout;
	com.obdato.mumsay.util.ExpandHelper loader;

	/**
	 * Viewed user's id as a string. onCreate sets it before the pager adapter is built, because
	 * the adapter copies it into each fragment's arguments and into the list and report intents.
	 */
	String userId;
	/**
	 * Profile of the viewed user. It is null until the info request succeeds, and the follow,
	 * defriend and response listeners all read or update it.
	 */
	UserVO user;
	private TextView backView;
	TextView titleView;
	private TextView collectView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		getActionBar().hide();
		// A missing extra yields "0"; for example, an extra of 42 becomes "42".
		userId = "" + getIntent().getIntExtra("ooUserId", 0);
		indicator = initIndicatorView();
		// This must follow the userId assignment, since the adapter reads activity.userId when it
		// creates each page.
		indicator.setAdapter(new PersonalPagerAdapter(this, getSupportFragmentManager()));
		headLayout = (LinearLayout) findViewById(R.id.personal_head_layout);
		loader = new com.obdato.mumsay.util.ExpandHelper((byte) 0);
		userIcon = (CircularImage) findViewById(R.id.user_icon);
		stateView = (TextView) findViewById(R.id.user_state_view);
		focusButton = (Button) findViewById(R.id.user_foucs_button);
		focusView = (TextView) findViewById(R.id.user_foucs_view);
		fansView = (TextView) findViewById(R.id.user_fans_view);
		zanView = (TextView) findViewById(R.id.user_zan_view);

		backView = (TextView) findViewById(R.id.tv_back);
		titleView = (TextView) findViewById(R.id.tv_bar_title);
		collectView = (TextView) findViewById(R.id.collect_btn);

		((LinearLayout) titleView.getParent())
				.setBackgroundResource(R.drawable.bg_personal_header_top);
		backView.setBackgroundResource(R.drawable.icon_back_white);
		collectView.setBackgroundResource(R.drawable.icon_more_white);

		((LinearLayout) backView.getParent())
				.setOnClickListener(new FinishClickListener(this));
		((LinearLayout) collectView.getParent())
				.setOnClickListener(new MoreClickListener(this));

		// The request carries the session user's id and the viewed id. The session's UserVO is
		// dereferenced here, so it must already exist.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO()
				.getMmUserId());
		params.put("ooUserId", userId);
		ApiRequest request = new ApiRequest("queryOoUserInfo.do", params,
				"ooUser", new UserInfoType(this).getType(),
				new UserInfoResponseListener(this), new UserInfoErrorListener(this));
		RequestManager.getInstance().add(request);
	}

	public final void showActionSheet() {
		// The first item's label depends on the blacklist flag, so user must be loaded.
		// MoreClickListener returns early when it is not.
		String lanType = (user.getHasDefriend() == 0 ? "加入黑名单" : "取消拉黑");
		String[] titles = new String[] { lanType, "举报" };
		ActionSheet.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消").setOtherButtonTitles(titles)
				.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		switch (index) {
		// Adding to the blacklist asks for confirmation first, with DefriendConfirmListener
		// sending the request. Removing sends the request at once.
		case 0:
			if (user.getHasDefriend() == 0)
				DialogHelper.showConfirm(this, "提醒",
						"加入黑名单后，ta将不能与你进行关注，评论，赞等互动", "朕意已决", "刚才手滑",
						new DefriendConfirmListener(this));
			else
				defriendUser();
			break;
		case 1:
			Intent intent = new Intent(PersonalActivity.this,
					ReportActivity.class);
			// The report screen gets the viewed user's id as a string, along with the fixed
			// opinion type.
			intent.putExtra("reportId", userId);
			intent.putExtra("opinionType", 4);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public final void hideHead() {
		// Posts the collapse only when loader's state is 101 and the header is on screen. Any
		// other state leaves the header alone.
		if (loader.getState() != 100) {
			if (loader.getState() == 101
					&& headLayout.isShown()) {
				new Handler().post(new HideHeadRunnable(this));
			}
		}
	}

	public final void showHead() {
		// Mirror of hideHead: it posts the expand only in state 201 while the header is not shown.
		if (loader.getState() != 200) {
			if (loader.getState() == 201
					&& !headLayout.isShown()) {
				new Handler().post(new ShowHeadRunnable(this));
			}
		}
	}

	/**
	 * Sends one defriend request for user; the same call both adds and removes.
	 * DefriendResponseListener then flips hasDefriend according to its local value.
	 */
	final void defriendUser() {
		LoadingDialogHelper.showLoading(this);
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("ooFromId", UserSession.getInstance().getUserVO()
				.getMmUserId());
		params.put("ooTorId", user.getMmUserId());
		ApiRequest request = new ApiRequest("defriend.do", params, "ooUser",
				new DefriendType(this).getType(), new DefriendResponseListener(this),
				new DefriendErrorListener(this));
		RequestManager.getInstance().add(request);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
