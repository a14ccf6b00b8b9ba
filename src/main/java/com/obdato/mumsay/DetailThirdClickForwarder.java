package com.obdato.mumsay;

import android.view.View;

final class DetailThirdClickForwarder implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailThirdClickForwarder(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Replays the click on fontsButton, so that button's own listener does the work.
        activity.fontsButton.performClick();
    }

}
