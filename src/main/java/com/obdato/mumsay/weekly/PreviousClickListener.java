/*
 * Moves the activity's pager one page back with animation. WeekPageListener then loads that page
 * and updates the arrows.
 */
package com.obdato.mumsay.weekly;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {

    final WeeklyChangeActivity activity;

    PreviousClickListener(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1, true);
    }
}
