/*
 * Forwards a click to the LeftViewClickListener only when both that listener and the captured
 * background Drawable are non-null. Otherwise the click does nothing, and unlike
 * BaseLeftClickListener there is no finish fallback.
 */
package com.obdato.mumsay;

import android.graphics.drawable.Drawable;
import android.view.View;

final class BaseLeftDrawableClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final LeftViewClickListener leftListener;
    final Drawable background;

    BaseLeftDrawableClickListener(BaseActivity activity, LeftViewClickListener leftListener, Drawable background) {
        this.activity = activity;
        this.leftListener = leftListener;
        this.background = background;
    }

    @Override
    public final void onClick(View v) {
        if (leftListener != null && background != null) {
            leftListener.onLeftViewClickListener(v);
        }
    }
}
