package com.obdato.mumsay.quanquan;

import android.view.View;

final class BlogDetailSecondClickListener implements View.OnClickListener {
    final BlogDetailActivity activity;

    BlogDetailSecondClickListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards the click so this view shares reviewButton's click handling.
        activity.reviewButton.performClick();
    }
}
