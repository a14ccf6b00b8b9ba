package com.obdato.mumsay;

import android.view.View;

final class DetailSecondClickForwarder implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailSecondClickForwarder(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Replays the click on collectButton, so that button's own listener does the work.
        activity.collectButton.performClick();
    }

}
