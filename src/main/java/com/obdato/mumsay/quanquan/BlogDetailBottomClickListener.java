package com.obdato.mumsay.quanquan;

import android.view.View;

final class BlogDetailBottomClickListener implements View.OnClickListener {
    final BlogDetailActivity activity;

    BlogDetailBottomClickListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards the click so this view shares thumbsButton's click handling.
        activity.thumbsButton.performClick();
    }
}
