/*
 * Volley error callback that keeps a reference to the MessagePushActivity it was built for.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Error callback; only the base error handling runs.
 */
final class MessagePushUpdateErrorListener extends ApiErrorListener {
    final MessagePushActivity owner;

    MessagePushUpdateErrorListener(MessagePushActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Delegating to super keeps the shared error handling; this method changes nothing on the
        // activity.
        super.onErrorResponse(error);
    }
}
