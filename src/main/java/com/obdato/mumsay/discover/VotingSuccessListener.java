/*
 * This is the detail-page counterpart of VoteSubmitListener. Once the answer succeeds, it stores
 * the chosen value as the user's own vote and adds one to the total and to the chosen label's
 * counter. It then clears the activity's option layout and redraws it through fillOptions, passing
 * the count view it was built with.
 */
package com.obdato.mumsay.discover;

import android.widget.TextView;

import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.volley.ApiResponseListener;

// 详情页提交投票监听器
final class VotingSuccessListener extends ApiResponseListener {
	final VoteDetailActivity activity;
	final VoteVO vote;
	final String selectedValue;
	final int index;
	final TextView countView;

	VotingSuccessListener(VoteDetailActivity activity, VoteVO vote,
			String selectedValue, int index, TextView countView) {
		this.activity = activity;
		this.vote = vote;
		this.selectedValue = selectedValue;
		this.index = index;
		this.countView = countView;
	}

	@Override
	public boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			vote.setSelfVote(selectedValue);
			vote.setCount(vote.getCount() + 1);
			// index 0 to 3 selects label counters 1 to 4. Any other index raises only the total.
			switch (index) {
			case 0:
				vote.setMmVoteLabelNum1(vote.getMmVoteLabelNum1() + 1);
				break;
			case 1:
				vote.setMmVoteLabelNum2(vote.getMmVoteLabelNum2() + 1);
				break;
			case 2:
				vote.setMmVoteLabelNum3(vote.getMmVoteLabelNum3() + 1);
				break;
			case 3:
				vote.setMmVoteLabelNum4(vote.getMmVoteLabelNum4() + 1);
				break;
			}
			// The layout is emptied first so that fillOptions rebuilds the options from the new
			// counts.
			activity.optionLayout.removeAllViews();
			activity.fillOptions(activity.optionLayout, countView, vote);

		}
		return super.isSuccess(obj);
	}

}
