/*
 * Sends a vote for one poll option when that option is tapped. If the session user's state is
 * "viewer", it starts the login flow and sends no vote. Otherwise it builds the request parameters
 * from the VoteVO for its option index and queues a "voting.do" request. On success
 * VoteSuccessCallback updates the counts and has the adapter rebind the options, using the
 * options, layout and countView held here.
 */
package com.obdato.mumsay.quanquan;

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

final class VoteOptionClickListener implements View.OnClickListener {
	
	final BlogListAdapter host;
	final VoteVO vote;
	/**
	 * Zero-based option index: 0 to 3 pick label and value 1 to 4. Any other index leaves both as
	 * empty strings, and the vote is still sent.
	 */
	final int index;
	final List options;
	final LinearLayout layout;
	final TextView countView;
	
	VoteOptionClickListener(BlogListAdapter host, VoteVO vote, int index, List options, LinearLayout layout, TextView countView) {
		this.host = host;
		this.vote = vote;
		this.index = index;
		this.options = options;
		this.layout = layout;
		this.countView = countView;
	}
	
	@Override
	public final void onClick(View view) {
		UserVO userVO = UserSession.getInstance().getUserVO();
		if ("viewer".equals(userVO.getMmUserState())) {
			Intent intent = new Intent();
			((BaseActivity)host.activity).startActivityForLogin(intent);
		} else {
			// LinkedHashMap keeps the parameters in the order they are put.
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", userVO.getMmUserId());
			params.put("voteId", vote.getMmVoteId());
			String voteLabel = "";
			String voteValue = "";
			switch (index) {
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
			// The vote's own mmUserId and first picture are sent along with the chosen option.
			params.put("tipUserId", vote.getMmUserId());
			params.put("tipLinkPic", vote.getMmVotePic1());
			
			// The response is parsed as a plain OutputVO. Both callbacks hold this listener so
			// they can reach its vote, index and views.
			ApiRequest request = new ApiRequest("voting.do", params, "vote", new VoteResultType(this).getType(), new VoteSuccessCallback(this), new VoteErrorCallback(this));
			RequestManager.getInstance().add(request);
		}
	}
	
	
}
