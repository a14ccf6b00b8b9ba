/*
 * Vote list screen for one topic. onCreate reads the topic id from the intent, wires the header
 * views and a two-tab pager, and queues two requests: one for the topic details and one for the
 * user's follow status, each with listeners bound to this activity. Clicks on the header follow or
 * unfollow the topic, open the vote launch screen through the login check, or go back.
 * hideDescription and showDescription collapse and expand the description block through
 * ExpandHelper.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.ExpandHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 投票列表(最新，最热)
 */
public class VoteListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from the "topicId" intent extra and sent as ooTopicId in each request made here.
	 */
	private String topicId; // 当前投票专题id
	TopicVO topic; // 话题数据
	String[] tabTitles = { "最新", "最热" }; // 标签标题
	int currentTab = 2;

	TextView titleText, descText; // 投票专题标题和描述
	TextView commentText, visitText, collectButton; // 评论数,浏览数,关注按钮
	/**
	 * Decides which kind value the next follow click sends; onClick reads it but never changes it.
	 */
	boolean collected; // 当前话题是否被关注
	private Button launchButton; // 发起投票
	TextView titleBarText; // 顶部导航文字
	private TextView backButton; // 顶部返回按钮
	boolean firstLoad = true;

	private ExpandHelper slideHelper; // 伸缩动画工具
	private com.shizhefei.view.indicator.IndicatorViewPager indicatorView; // 标签导航

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏actionbar
		getActionBar().hide();
		setContentView(R.layout.activity_vote_list);
		topicId = getIntent().getStringExtra("topicId");
		titleText = (TextView) findViewById(R.id.title_text);
		descText = (TextView) findViewById(R.id.desc_text);

		commentText = (TextView) findViewById(R.id.comment_text);
		visitText = (TextView) findViewById(R.id.visit_text);

		collectButton = (TextView) findViewById(R.id.collect_btn);
		collectButton.setOnClickListener(this);
		titleBarText = (TextView) findViewById(R.id.tv_bar_title);
		backButton = (TextView) findViewById(R.id.tv_back);
		backButton.setOnClickListener(this);

		// The title bar's parent layout gets the vote-specific background.
		LinearLayout llTitle = (LinearLayout) titleBarText.getParent();
		llTitle.setBackgroundResource(R.drawable.bg_vote_top);
		// 发起投票按钮
		launchButton = (Button) findViewById(R.id.btn_launch1);
		launchButton.setOnClickListener(this);
		launchButton.setVisibility(View.VISIBLE);

		slideHelper = new ExpandHelper();
		indicatorView = initIndicatorView();
		// Tab fragments come from a VoteTabAdapter built with this activity and the support
		// fragment manager.
		indicatorView.setAdapter(new VoteTabAdapter(VoteListActivity.this, getSupportFragmentManager()));
		// 加载话题数据
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		params.put("ooTopicId", topicId);
		// The two requests are queued back to back with no dependency between them, so nothing
		// here fixes the order in which their listeners run.
		ApiRequest requestTopic = new ApiRequest("queryOoTopicsDetail.do", params, "topic", new TopicDetailType(VoteListActivity.this).getType(),
				new TopicLoadListener(VoteListActivity.this), new TopicLoadErrorListener(VoteListActivity.this), false);
		RequestManager.getInstance().add(requestTopic);
		// 加载关注状态
		Map<String, String> params1 = new LinkedHashMap<String, String>();
		params1.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		params1.put("ooTopicId", topicId);
		ApiRequest requestState = new ApiRequest("checkTopicsCollect.do", params1, "topic", new FollowStatusType(this).getType(),
				new FollowStatusListener(VoteListActivity.this), new FollowStatusErrorListener(VoteListActivity.this), false);
		RequestManager.getInstance().add(requestState);
	}

	/**
	 * 隐藏描述
	 */
	public final void hideDescription() {
		// 收起
		if (slideHelper.getState() == 101
				&& ((LinearLayout) descText.getParent()).isShown()) {
			// Toggles only when the helper reports state 101 and the description container is on
			// screen, so a call while it is already hidden does nothing.
			slideHelper.toggle((LinearLayout) descText.getParent(),
					new HeaderAnimationListener(this));
		}
	}

	/**
	 * 显示描述
	 */
	public final void showDescription() {
		// 展开
		if (slideHelper.getState() == 201
				&& !((LinearLayout) descText.getParent()).isShown()) {
			// Mirror of hideDescription: toggles only on state 201 while the container is not
			// shown, passing a HeaderVisibilityListener to toggle.
			slideHelper.toggle((LinearLayout) descText.getParent(),
					new HeaderVisibilityListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect_btn: // 关注
			// When isUserLand returns false, no follow request is sent; the login flow starts with
			// an empty intent instead.
			if (isUserLand()) {
				LoadingDialogHelper.showLoading(this);
				// 1=收藏,0=取消收藏
				int kindValue = !collected ? 1 : 0;
				Map<String, String> params = new LinkedHashMap<String, String>();
				params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
				params.put("ooTopicId", topicId);
				params.put("kind", String.valueOf(kindValue));
				// 调用关注
				ApiRequest followRequest = new ApiRequest("collectTopics.do", params, "topic", new TopicResultType(this).getType(),
						new FollowToggleListener(VoteListActivity.this), new FollowToggleErrorListener(VoteListActivity.this), false);
				// The loading dialog shown above is not dismissed here; the outcome goes to
				// FollowToggleListener or FollowToggleErrorListener.
				RequestManager.getInstance().add(followRequest);
			} else {
				Intent intent = new Intent();
				startActivityForLogin(intent);
			}
			break;
		case R.id.btn_launch1: // 发起投票
			Intent intent = new Intent(this, VoteLaunchActivity.class);
			// Opening the launch screen goes through startActivityForLogin with VoteLaunchActivity
			// as the target.
			startActivityForLogin(intent);
			break;
		case R.id.tv_back:
			// The back view closes this screen directly, without a confirmation.
			finish();
			break;

		default:
			break;
		}
	}
}
