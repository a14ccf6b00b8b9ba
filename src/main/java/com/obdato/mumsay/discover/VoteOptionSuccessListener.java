/*
 * Success callback for a vote option request. It applies the vote locally to the cached VoteVO
 * instead of reloading it from the server, then redraws that row's options through the list
 * adapter.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.volley.ApiResponseListener;

// 点击项响应监听
final class VoteOptionSuccessListener extends ApiResponseListener {
	final VoteOptionClickListener clickListener;

	VoteOptionSuccessListener(VoteOptionClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			// 设置投票结果的标签名
			clickListener.vote.setSelfVote((String) clickListener.values.get(clickListener.optionIndex));
			// The total and the chosen option's count each grow by one. For index 2 with count 10
			// and label number 3 at 4, they become 11 and 5.
			clickListener.vote.setCount(clickListener.vote.getCount() + 1);
			switch (clickListener.optionIndex) {
			case 0:
				clickListener.vote.setMmVoteLabelNum1(clickListener.vote.getMmVoteLabelNum1() + 1);
				break;
			case 1:
				clickListener.vote.setMmVoteLabelNum2(clickListener.vote.getMmVoteLabelNum2() + 1);
				break;
			case 2:
				clickListener.vote.setMmVoteLabelNum3(clickListener.vote.getMmVoteLabelNum3() + 1);
				break;
			case 3:
				clickListener.vote.setMmVoteLabelNum4(clickListener.vote.getMmVoteLabelNum4() + 1);
				break;
			}
			// The old option views are removed before renderVoteOptions draws them again from the
			// updated vote.
			clickListener.optionsLayout.removeAllViews();
			clickListener.adapter.renderVoteOptions(clickListener.optionsLayout,
					clickListener.countView, clickListener.vote);
		}
		return super.isSuccess(obj);
	}

}
