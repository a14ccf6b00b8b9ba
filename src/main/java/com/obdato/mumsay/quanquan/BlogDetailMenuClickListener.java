/*
 * Click listener for BlogDetailActivity that ignores which view was tapped and acts as a tap on
 * the activity's share button.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

final class BlogDetailMenuClickListener implements View.OnClickListener {
    final BlogDetailActivity activity;

    BlogDetailMenuClickListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards the click to shareButton's own handler.
        activity.shareButton.performClick();
    }
}
