/*
 * Forwards clicks only when both the listener and the background are non-null. The listener
 * receives the clicked layout's first child, not the layout itself.
 */
package com.obdato.mumsay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

final class BaseLeftLayoutClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final LeftViewClickListener leftListener;
    final Drawable background;

    BaseLeftLayoutClickListener(BaseActivity activity, LeftViewClickListener leftListener, Drawable background) {
        this.activity = activity;
        this.leftListener = leftListener;
        this.background = background;
    }

    @Override
    public final void onClick(View v) {
        if (leftListener != null && background != null) {
            // Precondition: this listener must be set on a LinearLayout. An empty layout passes
            // null to the listener.
            LinearLayout layout = (LinearLayout) v;
            leftListener.onLeftViewClickListener(layout.getChildAt(0));
        }
    }
}
