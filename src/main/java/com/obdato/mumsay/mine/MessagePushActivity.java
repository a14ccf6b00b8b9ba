/*
 * Lets the user switch push notification categories on and off, and applies each change both to
 * JPush and to the server. onCreate requests the saved states from getPushState.do when the
 * session has a user id. setupItems binds each layout row to switchStates. updatePushState turns
 * the states into JPush calls and a tag set, then posts type and value to updPushState.do.
 * switchStates must be filled before setupItems runs, and type and value are sent as they stand
 * when updatePushState is called.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Six notification toggles. Index i matches across itemTitles, itemDescriptions, typeKeys,
 * switchStates and row i of the layout.
 */
public class MessagePushActivity extends BaseActivity {

	ScrollView scrollView;
	private String[] itemTitles = { "接收消息通知", "有人赞了我", "有人评论/回复了我",
			"有人参与我的投票", "系统通知", "免打扰设置" };
	private String[] itemDescriptions = {
			" ",
			"关闭后有人点赞你的帖子将不会有推送通知",
			"关闭后有人评论你的帖子将不会有推送通知",
			"关闭后有人参与你的投票将不会有推送通知",
			"关闭后将不会有系统通知提醒",
			"开启后，每天23：00-8：00将不接收消息通知" };

	/**
	 * Keyed by row index from 0; a missing key makes the unboxing in setupItems throw.
	 */
	Map<Integer, Boolean> switchStates = new HashMap<Integer, Boolean>();
	ArrayList<String> enabledTypes=new ArrayList<String>();

	String[] typeKeys={"push","praise","comment","vote","system","notrouble"};
	
	String type, value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated without a parent and later passed to setContentView; its first child is the
		// LinearLayout of rows that updatePushState hands to setupItems.
		scrollView = (ScrollView) LayoutInflater.from(this).inflate(R.layout.activity_message_push,
				null);
		
		LoadingDialogHelper.showLoading(this);
		
		// 初始化数据
		Map<String, String> params = new LinkedHashMap<String, String>();

		UserVO userVO=UserSession.getInstance().getUserVO();
		if(userVO!=null && !TextUtils.isEmpty(userVO.getMmUserId())){
			params.put("mmUserId", userVO.getMmUserId());
			ApiRequest request = new ApiRequest("getPushState.do", params, "user",
					new MessagePushTypeToken(this).getType(),
					new MessagePushSuccessListener(this),
					new MessagePushErrorListener(this));
			RequestManager.getInstance().addRequest(request);
		}
		
		initActionBar("消息通知", "", null, null);
		setContentView(scrollView);
	}

	/**
	 * Row i gets title i, description i, switch state i and a listener for index i, so the row
	 * count must not exceed the six entries. With reInit false, rows 1 to 5 are hidden and only
	 * row 0 stays; with true they are shown again. The first description is a single space, which
	 * TextUtils.isEmpty does not treat as empty, so it is shown rather than hidden.
	 */
	final void setupItems(LinearLayout linearLayout, boolean reInit) {

		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			LinearLayout child = (LinearLayout) linearLayout.getChildAt(i);
			TextView titleView = (TextView) child.findViewById(R.id.item_content);
			TextView descView = (TextView) child.findViewById(R.id.item_sub_content);
			ToggleButton toggle = (ToggleButton) child.findViewById(R.id.item_toggle);

			toggle.setChecked(switchStates.get(i));
			toggle.setOnCheckedChangeListener(new MessagePushSwitchListener(this, i));
			
			titleView.setText(itemTitles[i]);
			if (TextUtils.isEmpty(itemDescriptions[i])) {
				descView.setVisibility(View.GONE);
			} else {
				descView.setText(itemDescriptions[i]);
			}
			
			if (reInit) {
				if (i > 0) {
					child.setVisibility(View.VISIBLE);
				}
			} else {

				if (i > 0) {
					child.setVisibility(View.GONE);
				}
			}

		}
	}

	/**
	 * 按开关状态更新极光推送设置，并把修改提交到服务器
	 */
	static void updatePushState(MessagePushActivity activity) {
		activity.enabledTypes.clear();
		// Walks indices 0 to size minus 1, so switchStates must use consecutive keys starting at
		// 0.
		for (int index = 0; index < activity.switchStates.size(); index++) {
			if (index == 0) {
				if (activity.switchStates.get(index)) {
					// Row 0 stops or resumes all JPush delivery and hides or shows the other rows
					// to match.
					JPushInterface.resumePush(activity);
					activity.setupItems((LinearLayout) activity.scrollView.getChildAt(0), true);
				} else {
					JPushInterface.stopPush(activity);
					activity.setupItems((LinearLayout) activity.scrollView.getChildAt(0), false);
				}
			}
			if (index == 5) {
				if (activity.switchStates.get(index)) {
					// Row 5 sets the daily push window through JPush: start hour 8 and end hour 23
					// while it is on, 0 and 23 while it is off, with null passed for the weekdays.
					JPushInterface.setPushTime(activity, null, 8, 23);
				} else {
					JPushInterface.setPushTime(activity, null, 0, 23);
				}
			}
			if (activity.switchStates.get(index)) {
				activity.enabledTypes.add(activity.typeKeys[index]);
			}
		}

		String mmUserId = UserSession.getInstance().getUserVO().getMmUserId();
		Set<String> tags = new HashSet<String>();
		// enabledTypes is rebuilt on every call and copied into a set used as the JPush tags, with
		// the user id as alias; states on for rows 0, 2 and 4 give tags push, comment and system.
		for (int i = 0; i < activity.enabledTypes.size(); i++) {
			tags.add(activity.enabledTypes.get(i));
		}
		JPushInterface.setAliasAndTags(activity.getApplicationContext(), mmUserId, tags);

		Map<String, String> params = new LinkedHashMap<String, String>();
		UserVO userVO = UserSession.getInstance().getUserVO();
		if (userVO != null && !TextUtils.isEmpty(userVO.getMmUserId())) {
			params.put("mmUserId", userVO.getMmUserId());
			params.put("type", activity.type);
			params.put("value", activity.value);
			ApiRequest request = new ApiRequest("updPushState.do", params, "user",
					new MessagePushUpdateTypeToken(activity).getType(),
					new MessagePushUpdateSuccessListener(activity),
					new MessagePushUpdateErrorListener(activity));
			RequestManager.getInstance().addRequest(request);
		}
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
