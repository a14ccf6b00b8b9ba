package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Error callback; only the base error handling runs.
 */
final class MessagePushFailureListener extends ApiErrorListener {
    final MessagePushActivity owner;

    MessagePushFailureListener(MessagePushActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
