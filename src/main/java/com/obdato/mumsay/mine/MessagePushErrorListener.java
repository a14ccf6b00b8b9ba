/*
 * Error callback for MessagePushActivity requests; each Volley error goes only to
 * ApiErrorListener's own onErrorResponse handling.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class MessagePushErrorListener extends ApiErrorListener {
    final MessagePushActivity owner;

    MessagePushErrorListener(MessagePushActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
