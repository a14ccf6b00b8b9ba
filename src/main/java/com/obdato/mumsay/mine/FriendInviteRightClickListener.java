/*
 * Title-bar right-view click handler for FriendInviteActivity that forwards every click to the
 * activity's static submitInviteCode, passing the activity as argument.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.RightViewClickListener;

final class FriendInviteRightClickListener implements RightViewClickListener {
    final FriendInviteActivity owner;

    FriendInviteRightClickListener(FriendInviteActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRightViewClickListener(View v) {
        FriendInviteActivity.submitInviteCode(owner);
    }
}
