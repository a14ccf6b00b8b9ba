package com.obdato.mumsay;

import android.view.View;

final class DetailLikeClickForwarder implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailLikeClickForwarder(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Replays the click on backButton, so that button's own listener does the work.
        activity.backButton.performClick();
    }

}
