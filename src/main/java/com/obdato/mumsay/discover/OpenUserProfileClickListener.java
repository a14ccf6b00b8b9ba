/*
 * Click handler for a vote row's author area that opens PersonalActivity with the author's id as
 * the ooUserId extra. It does nothing when the list already lives inside PersonalActivity or when
 * the author is the logged-in user.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.personal.PersonalActivity;

final class OpenUserProfileClickListener implements View.OnClickListener {
    final VoteListAdapter adapter;
    final VoteVO vote;

    OpenUserProfileClickListener(VoteListAdapter voteListAdapter, VoteVO s) {
        this.adapter = voteListAdapter;
        this.vote = s;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.fragment.getActivity() instanceof PersonalActivity) {
            return;
        }

        // 自己的头像不跳转
        if (UserSession.getInstance().getUserVO().getMmUserId().equals("" + vote.getMmUserId())) {
            return;
        }

        Intent intent = new Intent(adapter.fragment.getActivity(), PersonalActivity.class);
        // The author id is a string on VoteVO, so an id that isn't a decimal integer throws
        // NumberFormatException here.
        intent.putExtra("ooUserId", Integer.parseInt(vote.getMmUserId()));
        adapter.fragment.startActivity(intent);
    }
}
