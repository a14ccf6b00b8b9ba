/*
 * Sends clicks on the back view through onBackPressed, so the author result is set before the
 * screen closes.
 */
package com.obdato.mumsay.article;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final AuthorHomeActivity activity;

    BackClickListener(AuthorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
