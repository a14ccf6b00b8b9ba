/*
 * Replays the click on the activity's shareButton, so that button's own listener handles it.
 */
package com.obdato.mumsay;

import android.view.View;

final class DetailFirstClickForwarder implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailFirstClickForwarder(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareButton.performClick();
    }

}
