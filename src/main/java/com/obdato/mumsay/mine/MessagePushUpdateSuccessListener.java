/*
 * Success callback with no handling of its own; isSuccess returns the base ApiResponseListener
 * result and the activity reference is not used.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiResponseListener;

final class MessagePushUpdateSuccessListener extends ApiResponseListener {

    final MessagePushActivity owner;

    MessagePushUpdateSuccessListener(MessagePushActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        super.isSuccess(out);
        return super.isSuccess(out);
    }
}
