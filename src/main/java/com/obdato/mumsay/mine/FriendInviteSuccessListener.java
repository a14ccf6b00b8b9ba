/*
 * When a reply passes the base success check, marks data as loaded in the shared AppFlags and
 * schedules the owning activity to close one second later through FriendInviteFinishRunnable.
 */
package com.obdato.mumsay.mine;

import android.os.Handler;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.volley.ApiResponseListener;

final class FriendInviteSuccessListener extends ApiResponseListener {

    final FriendInviteActivity owner;

    FriendInviteSuccessListener(FriendInviteActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        if (super.isSuccess(out)) {
            AppFlags.getInstance().markDataLoaded();
            new Handler().postDelayed(new FriendInviteFinishRunnable(this), 1000);
        }
        return super.isSuccess(out);
    }
}
