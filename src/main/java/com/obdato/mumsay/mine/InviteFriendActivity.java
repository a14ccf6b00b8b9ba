/*
 * Shows the user's invite code and lets them share it. onCreate collects the six digit views into
 * textViewList in order and wires the copy button and the rules text to their listeners. It then
 * queues a queryUserInvitedCode.do request whose reply goes to InviteFriendSuccessListener or
 * InviteFriendErrorListener. The share icon in the action bar calls onRightViewClickListener,
 * which builds three messages around inviteCode and opens a ShareDialog.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ShareDialog;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity implements RightViewClickListener {
	private TextView goldRuleView;
	private TextView digitView1, digitView2, digitView3,digitView4,digitView5,digitView6;
	private Button copyButton;
	/**
	 * Package-private, as is inviteCode, so other classes in this package can fill the digits and
	 * store the code; index 0 is the first digit view.
	 */
	List<TextView> textViewList;
	String inviteCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_invite_friend);

		initActionBar("邀请好友", "", getResources().getDrawable(R.drawable.icon_share1), this);

		goldRuleView = (TextView) findViewById(R.id.gold_rule_textview);

		digitView1 = (TextView) findViewById(R.id.textview1);
		digitView2 = (TextView) findViewById(R.id.textview2);
		digitView3 = (TextView) findViewById(R.id.textview3);
		digitView4 = (TextView) findViewById(R.id.textview4);
		digitView5 = (TextView) findViewById(R.id.textview5);
		digitView6 = (TextView) findViewById(R.id.textview6);

		textViewList = new ArrayList<>();
		textViewList.add(digitView1);
		textViewList.add(digitView2);
		textViewList.add(digitView3);
		textViewList.add(digitView4);
		textViewList.add(digitView5);
		textViewList.add(digitView6);

		copyButton = (Button) findViewById(R.id.copy_btn);
		copyButton.setOnClickListener(new InviteFriendCopyClickListener(this));
		goldRuleView.setOnClickListener(new InviteFriendRulesClickListener(this));

		// 设置邀请码
		LoadingDialogHelper.showLoading(this);
		Map<String, String> paraMap = new LinkedHashMap<String, String>();
		paraMap.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());

		ApiRequest request = new ApiRequest("queryUserInvitedCode.do", paraMap,
				"account", new InviteFriendStringTypeToken(this).getType(),
				new InviteFriendSuccessListener(this),
				new InviteFriendErrorListener(this));
		request.setShowLoading(true);
		RequestManager.getInstance().addRequest(request);
	}

	/**
	 * 邀请好友
	 */
	@Override
	public void onRightViewClickListener(View v) {
		// Sharing is ignored until inviteCode has been assigned, so no message is ever built with
		// "null" concatenated into it.
		if (inviteCode == null) {
			return;
		}

		// These two session fields are reset before the dialog opens, so the share flow starts
		// with an empty comment id and operation type -1.
		UserSession.getInstance().getUserVO().setmCommenId("");
		UserSession.getInstance().getUserVO().setDailOpType(-1);

		// Each text embeds the code: a short content line, a longer share text and an SMS text,
		// passed to ShareDialog in that order.
		String cententStr = "填我的邀请码"+inviteCode+"，有奖有奖有奖！！！";
		String shareContent = "#示例亲子#更懂新生代辣妈！我有啦！上@示例亲子 填我的邀请码"+inviteCode
				+"，一起加入辣妈污腐俱乐部，有奖有奖有奖！！！";

		String smsContent = "点一下你也可以有！填我的邀请码"+inviteCode+"，一起加入辣妈污腐俱乐部！";
		ShareDialog dialog = new ShareDialog(this, 4, "我有啦！！！", cententStr, shareContent,smsContent, "", "http://www.app-home.example");
		dialog.show();

		AnalyticsTracker.onEvent(this,"yqmy_share");
	}
}
