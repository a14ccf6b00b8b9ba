/*
 * Applies a successful vote locally. It records the chosen option's text as the user's own vote
 * and adds one to the total and to the chosen option's tally. It then clears the option layout and
 * has the adapter bind it again with the new numbers.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.volley.ApiResponseListener;

final class VoteSuccessCallback extends ApiResponseListener {

	final VoteOptionClickListener owner;
	
	VoteSuccessCallback(VoteOptionClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean isSuccess(Object data) {
		if (super.isSuccess(data)) {
			// options must hold at least index + 1 entries; for example, index 3 needs four
			// options.
			owner.vote.setSelfVote((String) owner.options.get(owner.index));
			owner.vote.setCount(owner.vote.getCount() + 1);
			
			switch (owner.index) {
			case 0:
				owner.vote.setMmVoteLabelNum1(owner.vote
						.getMmVoteLabelNum1() + 1);
				break;
			case 1:
				owner.vote.setMmVoteLabelNum2(owner.vote
						.getMmVoteLabelNum2() + 1);
				break;
			case 2:
				owner.vote.setMmVoteLabelNum3(owner.vote
						.getMmVoteLabelNum3() + 1);
				break;
			case 3:
				owner.vote.setMmVoteLabelNum4(owner.vote
						.getMmVoteLabelNum4() + 1);
				break;
			}
			owner.layout.removeAllViews();
			owner.host.bindVoteOptions(owner.layout, owner.countView, owner.vote);
		}
		return super.isSuccess(data);
	}	

}
