/*
 * Opens the vote's action sheet, flagged true when the vote belongs to the session user.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;

final class ReportClickListener implements View.OnClickListener {

    final VoteDetailActivity activity;
    final VoteVO vote;

    ReportClickListener(VoteDetailActivity activity, VoteVO vote) {
        this.activity = activity;
        this.vote = vote;
    }

    @Override
    public final void onClick(View v){
        // equals is called on the vote's id, so a null id there throws NullPointerException, while
        // a null session id only yields false.
        boolean mine = vote.getMmUserId().equals(UserSession.getInstance().getUserVO().getMmUserId());
        activity.showActionSheet(mine);
    }
}
