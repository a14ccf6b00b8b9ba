/*
 * Error callback owned by FragmentNotification; it forwards every Volley error unchanged to
 * ApiErrorListener's default onErrorResponse.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.volley.ApiErrorListener;

final class NotificationErrorListener2 extends ApiErrorListener {
    final FragmentNotification owner;

    NotificationErrorListener2(FragmentNotification owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
