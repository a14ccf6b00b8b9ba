/*
 * Closes the FriendInviteActivity held by a FriendInviteSuccessListener, reaching it through that
 * listener's owner field.
 */
package com.obdato.mumsay.mine;

final class FriendInviteFinishRunnable implements Runnable {
    final FriendInviteSuccessListener owner;

    FriendInviteFinishRunnable(FriendInviteSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.finish();
    }
}
