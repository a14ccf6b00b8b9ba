/*
 * Forwards right-view clicks to a RightViewClickListener only when one is set and the activity's
 * rightView is enabled. Disabling rightView therefore suppresses the callback even though the
 * click still arrives.
 */
package com.obdato.mumsay;

import android.view.View;

final class BaseRightClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final RightViewClickListener rightListener;

    BaseRightClickListener(BaseActivity activity, RightViewClickListener rightListener) {
        this.activity = activity;
        this.rightListener = rightListener;
    }

    @Override
    public final void onClick(View v) {
        if (rightListener != null && activity.rightView.isEnabled()) {
            rightListener.onRightViewClickListener(v);
        }
    }
}
