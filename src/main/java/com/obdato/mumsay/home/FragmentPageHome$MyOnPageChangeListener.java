package com.obdato.mumsay.home;

import android.support.v4.view.ViewPager;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FragmentPageHome$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentPageHome pageHome;

    public FragmentPageHome$MyOnPageChangeListener(FragmentPageHome pageHome) {
        this.pageHome = pageHome;
    }

    @Override
    public void onPageSelected(int index) {
        // System.gc is only a hint to the runtime.
        System.gc();

        AnalyticsTracker.onEvent(this.pageHome.getActivity(), "date_change_shouye"); // 有统计

        // Refresh failures are ignored so the date lookup below still runs.
        try {
            FragmentHomeBody homeBody = this.pageHome.bodyFragments.get(index);
            homeBody.refresh();
        } catch (Exception e) {
        }

        // Calendars is empty when there was no user info. The page index also indexes calendars,
        // so both lists must share numbering.
        if (this.pageHome.headFragment.getCalendars().size() == 0) {
            return;
        }

        Calendar calendar = this.pageHome.headFragment.getCalendars().get(index);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = dateFormat.format(calendar.getTime());
        ((BaseActivity) this.pageHome.getActivity()).getDueIndex(date, new UserStateCallback(this, index, calendar), false);
    }

    @Override
    public void onPageScrolled(int index, float v, int index2) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
