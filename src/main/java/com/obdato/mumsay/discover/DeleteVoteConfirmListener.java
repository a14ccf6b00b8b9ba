/*
 * Runs when the user confirms deletion. It builds a deleteVote.do request carrying the session
 * user id and the vote id, and parses the reply as an OutputVO. Success and error go to listeners
 * that keep a reference back to this object, and through it to the detail activity.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.ConfirmCallback;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

final class DeleteVoteConfirmListener implements ConfirmCallback {

    final VoteDetailActivity activity;
    final String voteId;

    DeleteVoteConfirmListener(VoteDetailActivity activity, String voteId) {
        this.activity = activity;
        this.voteId = voteId;
    }

    @Override
    public final void onConfirm(){
        // LinkedHashMap keeps the parameters in insertion order, with the user id first.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("voteId", voteId);
        ApiRequest deleteVoteRequest = new ApiRequest(
                "deleteVote.do", params, "vote", (new DeleteVoteResultType(this)).getType(),
                new DeleteVoteSuccessListener(this), new DeleteVoteErrorListener(this));

        // The request is only queued here; the result arrives later through
        // DeleteVoteSuccessListener.
        RequestManager.getInstance().addRequest(deleteVoteRequest);
    }
}
