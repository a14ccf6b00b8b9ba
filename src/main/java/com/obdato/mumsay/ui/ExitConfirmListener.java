/*
 * Exit confirmation action: it dismisses the dialog before calling
 * UserSession.getInstance().clearActivities(), so the dialog is closed first.
 */
package com.obdato.mumsay.ui;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.sweetAlert.SweetDialog;
import com.obdato.mumsay.ui.sweetAlert.SweetDialogListener;

final class ExitConfirmListener implements SweetDialogListener {

    @Override
    public void onAction(SweetDialog dialog) {
        dialog.dismiss();
        UserSession.getInstance().clearActivities();
    }
}
