/*
 * Closes the WeeklyChangeActivity when its action bar back button is clicked.
 */
package com.obdato.mumsay.weekly;

import android.view.View;

final class ActionBarBackListener implements View.OnClickListener {

    final WeeklyChangeActivity activity;

    ActionBarBackListener(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
