/*
 * Click listener that runs the SimpleCallback given at construction, so the action taken on click
 * is whatever that callback's execute does.
 */
package com.obdato.mumsay;

import android.view.View;

final class RightText2ClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final SimpleCallback shareDialog;

    RightText2ClickListener(BaseActivity activity, SimpleCallback callback) {
        this.activity = activity;
        this.shareDialog = callback;
    }

    @Override
    public final void onClick(View v) {
        this.shareDialog.execute();
    }
}
