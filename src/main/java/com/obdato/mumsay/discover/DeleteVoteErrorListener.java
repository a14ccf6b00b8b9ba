/*
 * Error callback for the delete-vote request; it passes the Volley error straight to the shared
 * base handler, and the detail screen stays open.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class DeleteVoteErrorListener extends ApiErrorListener {

    final DeleteVoteConfirmListener deleteVoteListener;

    DeleteVoteErrorListener(DeleteVoteConfirmListener deleteVoteListener) {
        this.deleteVoteListener = deleteVoteListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
