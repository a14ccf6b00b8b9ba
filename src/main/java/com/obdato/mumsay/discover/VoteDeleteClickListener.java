/*
 * Click handler that works out whether the current user may manage a vote, then opens the list
 * fragment's action sheet for that vote.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;

// 删除监听器
final class VoteDeleteClickListener implements View.OnClickListener {
	final VoteListAdapter adapter;
	final VoteVO vote;

	VoteDeleteClickListener(final VoteListAdapter adapter, final VoteVO vote) {
		this.adapter = adapter;
		this.vote = vote;

	}

	@Override
	public final void onClick(final View v) {
		final String mmUserId = vote.getMmUserId();
		final String loginId = UserSession.getInstance().getUserVO().getMmUserId();
		// True only when the vote's author id matches the logged-in user's id; showActionSheet
		// receives this flag along with the vote id.
		final boolean isManageEnable = mmUserId.equals(loginId);
		adapter.fragment.showActionSheet(vote.getMmVoteId(), isManageEnable);
	}
}
