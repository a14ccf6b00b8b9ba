/*
 * Moves the activity's pager one page forward with animation. WeekPageListener then loads that
 * page and updates the arrows.
 */
package com.obdato.mumsay.weekly;

import android.view.View;

final class NextClickListener implements View.OnClickListener {

    final WeeklyChangeActivity activity;

    NextClickListener(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
    }
}
