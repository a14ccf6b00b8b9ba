/*
 * Uses the same gate as BaseRightClickListener, forwarding only when a listener is set and
 * rightView is enabled. First it logs rightView's enabled state at error level under tag "TAG" on
 * every click.
 */
package com.obdato.mumsay;

import android.util.Log;
import android.view.View;

final class BaseRightLogClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final RightViewClickListener rightListener;

    BaseRightLogClickListener(BaseActivity activity, RightViewClickListener rightListener) {
        this.activity = activity;
        this.rightListener = rightListener;
    }

    @Override
    public final void onClick(View v) {
        Log.e("TAG", "isEnabled: " + activity.rightView.isEnabled());
        if (rightListener != null && activity.rightView.isEnabled()) {
            rightListener.onRightViewClickListener(v);
        }
    }
}
