/*
 * Reacts to page selection in WeeklyChangeActivity's pager. It loads the page's WebView, hides the
 * previous arrow on page 0 and the next arrow on the last page, and titles the page with its
 * one-based day number. It shows the right view only when the page is not dueIndex.
 */
package com.obdato.mumsay.weekly;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

final class WeekPageListener implements OnPageChangeListener {

    final WeeklyChangeActivity activity;

    WeekPageListener(WeeklyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.loadWeekPage(position);
         // update buttons
        if (activity.viewPager.getCurrentItem() == 0) {
            // first item
            activity.previousButtonLayout.setVisibility(View.INVISIBLE);
            activity.nextButtonLayout.setVisibility(View.VISIBLE);
        } else if ((activity.viewPager.getCurrentItem() == activity.pageCount - 1)) {
            // last item
            activity.previousButtonLayout.setVisibility(View.VISIBLE);
            activity.nextButtonLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.previousButtonLayout.setVisibility(View.VISIBLE);
            activity.nextButtonLayout.setVisibility(View.VISIBLE);
        }

        // update title
        if (activity.userType == 2) {
            // Position 0 is shown as day 1. User type 2 gets the first prefix and every other type
            // the second.
            activity.weekTitleText.setText("孕" + (position + 1) + "天");
        } else {
            activity.weekTitleText.setText("育" + (position + 1) + "天");
        }

        // The right view jumps to dueIndex, so it is hidden while that page is already on screen.
        if (position == activity.dueIndex) {
            activity.rightViewText.setVisibility(View.INVISIBLE);
        } else {
            activity.rightViewText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
