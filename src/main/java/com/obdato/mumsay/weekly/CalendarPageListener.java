/*
 * Keeps FragmentCalender in step with swipes of its month pager. On each selected page it sets the
 * title month, stores the page in currentPosition so later arrow moves start from it, and redraws
 * the arrows.
 */
package com.obdato.mumsay.weekly;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * <p>Description: ViewPager page change listener</p>
 */
final class CalendarPageListener implements OnPageChangeListener {

    final FragmentCalender calendarFragment;


    CalendarPageListener(FragmentCalender fragment) {
        super();
        calendarFragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page 1 is the current month, so the month offset is position minus one; for example, page 3
     * shows two months ahead.
     */
    @Override
    public final void onPageSelected(int position) {

        // update title
        calendarFragment.updateTitle(position - 1);
        // update current position
        calendarFragment.currentPosition = position;

        calendarFragment.updateButtons(calendarFragment.currentPosition);
    }

}
