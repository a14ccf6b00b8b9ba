/*
 * Replays the click on thumbsButton, so that button's own listener performs the action.
 */
package com.obdato.mumsay;

import android.view.View;

final class DetailThumbsClickForwarder implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailThumbsClickForwarder(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.thumbsButton.performClick();
    }

}
