/*
 * SweetDialog action that only dismisses; showConfirm uses it for cancel, so ConfirmCallback never
 * runs on that path.
 */
package com.obdato.mumsay.ui;

import com.obdato.mumsay.ui.sweetAlert.SweetDialog;
import com.obdato.mumsay.ui.sweetAlert.SweetDialogListener;

final class DismissListener implements SweetDialogListener {
    final PlaceholderListener listener = null;

    @Override
    public final void onAction(SweetDialog dialog) {
        dialog.dismiss();
    }
}
