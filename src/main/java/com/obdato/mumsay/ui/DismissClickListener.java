/*
 * Click handler that only dismisses its dialog; showGoldDialog puts it on the second button.
 */
package com.obdato.mumsay.ui;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View arg0) {
        dialog.dismiss();
    }
}
