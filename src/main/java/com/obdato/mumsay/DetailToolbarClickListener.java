package com.obdato.mumsay;

import android.view.View;

final class DetailToolbarClickListener implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailToolbarClickListener(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click goes to onToolbarClick, whichever view was clicked.
     */
    @Override
    public final void onClick(View v) {
        activity.onToolbarClick();
    }

}
