/*
 * Click handler for one option of a vote row. Users whose state is "viewer" are sent to login;
 * anyone else posts the chosen option to voting.do. The instance keeps the vote, option index,
 * label values, options layout and count view, so that VoteOptionSuccessListener can update the
 * vote and redraw the row once the server accepts.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// 点击项点击监听
final class VoteOptionClickListener implements View.OnClickListener {
	final VoteListAdapter adapter;
	final VoteVO vote;
	/**
	 * Zero-based option position, expected from 0 to 3, used both by the switch below and as the
	 * index into values.
	 */
	final int optionIndex;
	/**
	 * Read at optionIndex after a successful vote to record which label the user chose.
	 */
	final List values;
	final LinearLayout optionsLayout;
	final TextView countView;

	VoteOptionClickListener(VoteListAdapter adapter, VoteVO vote, int optionIndex,
			List values, LinearLayout optionsLayout, TextView countView) {
		this.adapter = adapter;
		this.vote = vote;
		this.optionIndex = optionIndex;
		this.values = values;
		this.optionsLayout = optionsLayout;
		this.countView = countView;
	}

	@Override
	public void onClick(final View v) {
		final UserVO user = UserSession.getInstance().getUserVO();
		// 以匿名用户登录
		if ("viewer".equals(user.getMmUserState())) {
			Intent intent = new Intent();
			((BaseActivity)adapter.fragment.getActivity()).startActivityForLogin(intent);
		}else{
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", user.getMmUserId());
			params.put("voteId", vote.getMmVoteId());
			String voteLabel = "";
			String voteValue = "";
			// An index outside 0 to 3 leaves label and value as empty strings, which are still
			// sent.
			switch (optionIndex) {
			case 0:
				voteLabel = vote.getMmVoteLabel1();
				voteValue = vote.getMmVoteValue1();
				break;
			case 1:
				voteLabel = vote.getMmVoteLabel2();
				voteValue = vote.getMmVoteValue2();
				break;
			case 2:
				voteLabel = vote.getMmVoteLabel3();
				voteValue = vote.getMmVoteValue3();
				break;
			case 3:
				voteLabel = vote.getMmVoteLabel4();
				voteValue = vote.getMmVoteValue4();
				break;
			}
			params.put("voteLabel", voteLabel);
			params.put("voteValue", voteValue);
			params.put("vType", "1");
			// The vote author's id and the vote's first picture go along as tipUserId and
			// tipLinkPic.
			params.put("tipUserId", vote.getMmUserId());
			params.put("tipLinkPic", vote.getMmVotePic1());
			ApiRequest request = new ApiRequest("voting.do", params, "vote",
					new VoteOptionResultType(this).getType(),
					new VoteOptionSuccessListener(this),
					new VoteOptionErrorListener(this));
			// The request uses the four-argument ApiRequest form, and each of the three helpers
			// receives this listener so they can reach its fields.
			RequestManager.getInstance().add(request);
		}
	}
}
