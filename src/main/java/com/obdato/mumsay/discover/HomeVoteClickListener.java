/*
 * Click handler for one option of a vote shown on the discover home fragment. A user whose state
 * is "viewer" is sent to login through the hosting BaseActivity; anyone else submits the vote for
 * this option index through FragmentDiscoverHome.submitVote.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;

import java.util.List;

final class HomeVoteClickListener implements View.OnClickListener {

    final FragmentDiscoverHome home;
    final VoteVO vote;
    final int index;
    final List options;

    HomeVoteClickListener(FragmentDiscoverHome home, VoteVO vote, int index, List options) {
        this.home = home;
        this.vote = vote;
        this.index = index;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        if ("viewer".equals(UserSession.getInstance().getUserVO().getMmUserState())) {
            Intent intent = new Intent();
            ((BaseActivity) home.getActivity()).startActivityForLogin(intent);
        } else {
            // An index outside the options list throws IndexOutOfBoundsException here, before any
            // submission.
            options.get(index);
            FragmentDiscoverHome.submitVote(home, vote, index);
        }
    }
}
