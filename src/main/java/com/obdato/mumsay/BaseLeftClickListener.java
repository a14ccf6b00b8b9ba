/*
 * Click handler for a left view. When a LeftViewClickListener is set, the click goes to it; when
 * it is null, the activity finishes as the default action.
 */
package com.obdato.mumsay;

import android.view.View;

final class BaseLeftClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final LeftViewClickListener leftListener;

    BaseLeftClickListener(BaseActivity activity, LeftViewClickListener leftListener) {
        this.activity = activity;
        this.leftListener = leftListener;
    }

    @Override
    public final void onClick(View v) {
        if (leftListener != null) {
            leftListener.onLeftViewClickListener(v);
        } else {
            activity.finish();
        }
    }
}
