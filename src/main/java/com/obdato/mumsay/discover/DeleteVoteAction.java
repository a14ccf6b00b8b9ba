/*
 * Deletes one vote after the user confirms. onConfirm builds the user id and vote id parameters
 * and wraps them in an ApiRequest for deleteVote.do, together with an OutputVO type token and
 * success and error listeners that point back to this action. It then queues the request on the
 * shared RequestManager.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.ConfirmCallback;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

final class DeleteVoteAction implements ConfirmCallback {
    final FragmentVote fragment;
    final String voteId;

    DeleteVoteAction(FragmentVote fragment, String voteId) {
        this.fragment = fragment;
        this.voteId = voteId;
    }

    @Override
    public final void onConfirm() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("voteId", voteId);
        ApiRequest request = new ApiRequest("deleteVote.do", params, "vote", new DeleteVoteTypeToken(this).getType(), new DeleteVoteSuccessListener2(this), new DeleteVoteErrorListener2(this));
        RequestManager.getInstance().add(request);
    }
}
