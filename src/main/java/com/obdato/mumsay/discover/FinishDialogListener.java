/*
 * Confirm callback that finishes the vote launch activity once the user accepts the dialog.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.ui.ConfirmCallback;

final class FinishDialogListener implements ConfirmCallback {
    final VoteLaunchActivity activity;

    FinishDialogListener(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.finish();
    }
}
