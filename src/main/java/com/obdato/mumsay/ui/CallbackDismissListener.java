/*
 * Confirm action of the showConfirm dialog: it dismisses the SweetDialog first, then calls the
 * ConfirmCallback if one was given, so a null callback only closes the dialog.
 */
package com.obdato.mumsay.ui;

import com.obdato.mumsay.ui.sweetAlert.SweetDialog;
import com.obdato.mumsay.ui.sweetAlert.SweetDialogListener;

final class CallbackDismissListener implements SweetDialogListener {
    final ConfirmCallback callback;

    CallbackDismissListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction(SweetDialog dialog) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
