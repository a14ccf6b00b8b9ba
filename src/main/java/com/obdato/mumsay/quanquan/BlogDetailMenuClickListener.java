package com.obdato.mumsay.quanquan;

import android.view.View;

final class BlogDetailMenuClickListener implements View.OnClickListener {
    final BlogDetailActivity activity;

    BlogDetailMenuClickListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards the click to menuButton's own handler.
        activity.menuButton.performClick();
    }
}
