/*
 * Click handler for a vote option on the detail screen. A user in the "viewer" state is routed to
 * login through the activity. Anyone else submits the vote for this option index, along with the
 * TextView bound to that option.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;

import java.util.List;

final class VoteOptionClickListener2 implements View.OnClickListener {
    final VoteDetailActivity activity;
    final VoteVO vote;
    final int index;
    final List options;
    final TextView countView;

    VoteOptionClickListener2(VoteDetailActivity activity, VoteVO vote, int index, List options, TextView countView) {
        this.activity = activity;
        this.vote = vote;
        this.index = index;
        this.options = options;
        this.countView = countView;
    }

    @Override
    public final void onClick(View view) {
        if ("viewer".equals(UserSession.getInstance().getUserVO().getMmUserState())) {
            Intent intent = new Intent();
            activity.startActivityForLogin(intent);
        } else {
            // An index outside the options list throws IndexOutOfBoundsException here, before
            // submission.
            options.get(index);
            activity.submitVote(vote, index, countView);
        }
    }
}
