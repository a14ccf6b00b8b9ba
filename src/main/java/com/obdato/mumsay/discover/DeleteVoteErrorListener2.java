/*
 * Error callback for the delete-vote request built by DeleteVoteAction; every failure goes
 * straight to ApiErrorListener's default handling.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class DeleteVoteErrorListener2 extends ApiErrorListener {
    final DeleteVoteAction owner;

    DeleteVoteErrorListener2(DeleteVoteAction deleteVoteAction) {
        this.owner = deleteVoteAction;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
