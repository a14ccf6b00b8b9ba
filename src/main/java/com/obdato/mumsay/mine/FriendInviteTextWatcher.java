/*
 * Watches an input field of FriendInviteActivity and, on every text change, asks the activity to
 * recompute whether submitting is enabled; the before and after callbacks do nothing.
 */
package com.obdato.mumsay.mine;

import android.text.Editable;
import android.text.TextWatcher;

final class FriendInviteTextWatcher implements TextWatcher {
    final FriendInviteActivity owner;

    FriendInviteTextWatcher(FriendInviteActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FriendInviteActivity.updateSubmitEnabled(owner);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
