/*
 * Response callback that adds no handling of its own: it returns ApiResponseListener's success
 * check for every reply it receives.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiResponseListener;

final class NotificationResponseListener2 extends ApiResponseListener {
    final FragmentNotification owner;

    NotificationResponseListener2(FragmentNotification owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        super.isSuccess(out);
        return super.isSuccess(out);
    }
}
