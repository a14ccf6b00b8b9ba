/*
 * Forwards clicks on the activity's rightView to a RightViewClickListener, but only when a
 * listener was supplied and that view is enabled. Each click also logs the enabled state at error
 * level.
 */
package com.obdato.mumsay;

import android.util.Log;
import android.view.View;

final class RightViewClickHandler implements View.OnClickListener {

    final RightViewClickListener listener;
    final BaseActivity activity;

    RightViewClickHandler(BaseActivity activity, RightViewClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        Log.e("TAG", "isEnabled: "+activity.rightView.isEnabled());
        if (null != listener&&activity.rightView.isEnabled())
            listener.onRightViewClickListener(v);
    }
}
