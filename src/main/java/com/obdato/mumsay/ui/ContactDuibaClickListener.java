/*
 * Click handler for the gold dialog's first button: it casts the activity to BaseActivity, so any
 * other activity makes the click throw, calls contactDuiba, then dismisses the dialog.
 */
package com.obdato.mumsay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obdato.mumsay.BaseActivity;

final class ContactDuibaClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    ContactDuibaClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View arg0) {
        ((BaseActivity) activity).contactDuiba();
        dialog.dismiss();
    }
}
