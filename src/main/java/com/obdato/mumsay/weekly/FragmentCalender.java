/*
 * Shows a month calendar pager inside CalendarActivity and keeps the activity's title and
 * previous/next arrows matched to the current page. currentPosition holds the page and starts at
 * 1. The month shown is today's month shifted by currentPosition minus 1, so page 0 is last month.
 * Changes come from CalendarPageListener on swipes, from moveToPrevious and moveToNext, and from
 * refresh; each path ends in updateButtons, which treats pages 0 and 4 as the ends.
 */
package com.obdato.mumsay.weekly;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdato.mumsay.R;
import com.obdato.mumsay.baike.CalendarActivity;
import com.obdato.mumsay.fragment.BaseFragment;
import com.wt.calendarcard.CalendarCardPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * <p>Description: 日历</p>
 */
public class FragmentCalender extends BaseFragment {
    private CalendarCardPager calendarPager;
    int currentPosition = 1;
    private View rootView;
    private OnPageChangeListener pageChangeListener = new CalendarPageListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across onCreateView calls. It is detached from any old parent
        // before being returned, because a view that still has a parent cannot be added to
        // another.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_date, null);
            calendarPager = (CalendarCardPager) rootView.findViewById(R.id.calendarCard1);

            calendarPager.setCurrentItem(currentPosition);

            calendarPager.setOnPageChangeListener(pageChangeListener);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle(currentPosition - 1);
        updateButtons(currentPosition);
    }

    /**
     * The position is a month offset from today: 0 gives this month and -1 the month before,
     * formatted as year and month. The hosting activity must be a CalendarActivity, or the cast
     * throws.
     */
    final void updateTitle(int position) {
        Log.e("TAG", "setTitle: " + position);

        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, position);

        SimpleDateFormat mdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        String format = mdf.format(date.getTime());

        // set title
        ((CalendarActivity) getActivity()).showDateTitle(format);
    }

    /**
     * Page 4 hides the next arrow and page 0 hides the previous one; every other page shows both.
     */
    final void updateButtons(int position) {
        if (position == 4) {
            ((CalendarActivity) getActivity()).setPreviousVisible(true);
            ((CalendarActivity) getActivity()).setNextVisible(false);
        } else if (position == 0) {
            ((CalendarActivity) getActivity()).setPreviousVisible(false);
            ((CalendarActivity) getActivity()).setNextVisible(true);
        } else {
            ((CalendarActivity) getActivity()).setPreviousVisible(true);
            ((CalendarActivity) getActivity()).setNextVisible(true);
        }
    }

    /**
     * Builds the month cards again, so they show the user's current cycle, and restores the title
     * and arrows of the current month.
     */
    public final void refresh() {
        calendarPager.setAdapter(calendarPager.getAdapter());
        // Resetting the adapter can move the pager off its page, so currentPosition is applied
        // again before the title and arrows are redrawn.
        calendarPager.setCurrentItem(currentPosition);
        updateTitle(currentPosition - 1);
        updateButtons(currentPosition);
    }

    /**
     * The value is not clamped here. The title update comes from CalendarPageListener when the
     * pager reports the new page.
     */
    public final void moveToPrevious() {
        currentPosition--;
        calendarPager.setCurrentItem(currentPosition);

        updateButtons(currentPosition);
    }

    public final void moveToNext() {
        currentPosition++;

        calendarPager.setCurrentItem(currentPosition);

        updateButtons(currentPosition);
    }
}
