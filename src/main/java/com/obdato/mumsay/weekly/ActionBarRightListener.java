/*
 * Jumps the activity's pager straight to page dueIndex, without the scroll animation, when the
 * action bar right view is clicked.
 */
package com.obdato.mumsay.weekly;

import android.view.View;

final class ActionBarRightListener implements View.OnClickListener {

    final WeeklyChangeActivity activity;

    ActionBarRightListener(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.dueIndex, false);
    }
}
