/*
 * Closes the WeeklyChangeActivity when the back button of the no-network empty state is clicked.
 */
package com.obdato.mumsay.weekly;

import android.view.View;

final class EmptyStateBackListener implements View.OnClickListener {

    final WeeklyChangeActivity activity;

    EmptyStateBackListener(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
