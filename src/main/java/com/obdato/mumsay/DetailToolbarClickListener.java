package com.obdato.mumsay;

import android.view.View;

final class DetailToolbarClickListener implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailToolbarClickListener(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click goes to the activity's own click handler, which dispatches on the view id.
     */
    @Override
    public final void onClick(View v) {
        activity.onClick(v);
    }

}
