package com.obdato.mumsay.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @title 消息Activity
 * @describe 消息Activity
 */
public class MyMessageActivity extends BaseActivity {

	/**
	 * One entry per row of fragment_page_message, in row order.
	 */
	private String[] itemTitles = new String[] { "通知", "评论", "赞", "投票" };
	private int[] itemIcons = new int[] { R.drawable.icon_notice,
			R.drawable.icon_review, R.drawable.icon_thumbs,
			R.drawable.icon_vote };

	private LinearLayout contentView;

	TextView noticeCountView, commentCountView, zanCountView, voteCountView;

	/** 列表位置对应的提示类型：1-评论(2)；2-赞(1)；3-投票(5)；其余为通知 */
	void openTipList(int index) {
		// 0 stays for index 0 and for any unmapped index, which opens the notice list instead of a
		// tip list. For example, index 2 gives tipKind 1.
		int tipKind = 0;
		switch (index) {
		case 1:
			tipKind = 2;
			break;
		case 2:
			tipKind = 1;
			break;
		case 3:
			tipKind = 5;
			break;
		default:
			break;
		}
		if (tipKind == 0) {
			startActivity(new Intent(this, NoticeListActivity.class));
		} else {
			Intent intent = new Intent(this, MessageListActivity.class);
			intent.putExtra("tipKind", tipKind);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated by hand so the root can be walked row by row below.
		contentView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.fragment_page_message, null);
		setContentView(contentView);
		initActionBar("消息", true, "", null, null);

		// Row i gets title and icon i. Badges are assigned in this order: 0 notice, 1 comment, 2
		// like, 3 vote.
		for (int i = 0; i < contentView.getChildCount(); i++) {
			LinearLayout ll = (LinearLayout) contentView.getChildAt(i);
			ImageView iconView = (ImageView) ll
					.findViewById(R.id.item_personal_icon);
			TextView titleView = (TextView) ll
					.findViewById(R.id.item_personal_content);
			TextView countView = (TextView) ll
					.findViewById(R.id.item_personal_subcontent);
			countView.setVisibility(View.GONE);
			countView.setBackgroundResource(R.drawable.icon_dark_purple_circle);
			countView.setTextSize(12);
			countView.setTextColor(Color.WHITE);
			if (i == 0) {
				noticeCountView = countView;
			} else if (i == 1) {
				commentCountView = countView;
			} else if (i == 2) {
				zanCountView = countView;
			} else {
				voteCountView = countView;
			}
			iconView.setBackgroundResource(itemIcons[i]);
			titleView.setText(itemTitles[i]);
			ll.setOnClickListener(new TabClickListener(this, i));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Badges refresh on each resume. No request is sent without a user id.
		super.onResume();
		Map<String, String> params = new LinkedHashMap<String, String>();
		UserVO userVO = UserSession.getInstance().getUserVO();
		if (userVO != null && !TextUtils.isEmpty(userVO.getMmUserId())) {
			params.put("mmUserId", userVO.getMmUserId());
			ApiRequest request = new ApiRequest(
					"hasUserTip.do", params, "notice",
					new MyMessageTipCountTypeToken(this).getType(), new TipCountListener(
							this), new MyMessageTipCountErrorListener(this));
			RequestManager.getInstance().addRequest(request);
		}
	}
}
