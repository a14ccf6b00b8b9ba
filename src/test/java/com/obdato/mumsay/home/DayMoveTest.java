/*
 * Moves the home between days through three controls: the head fragment's week strip, the
 * back-to-today button and the ViewPager. For each page it checks the header countdown and date,
 * the back-to-today button's visibility, the body's content and whether a closed ad stays hidden.
 * waitForDay waits until the home's current page is the given one and that page's body is loaded,
 * so no check reads a page that is still loading.
 */
package com.obdato.mumsay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.obdato.mumsay.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class DayMoveTest extends HomeTestCase {

    private void waitForDay(int page) {
        waitFor("the page of day " + page, () -> home.currentPage == page && loaded(page));
    }

    @Test
    public void theStripAndThePagerMoveHeaderAndBodyToTheDayAndBackToToday() {
        openHome("13800000001");
        int today = home.currentPage;
        // Another day of this week's strip.
        int day = today - today % 7 + (today % 7 == 0 ? 1 : 0);
        // day % 7 is the button's index in the strip.
        home.headFragment.dayButtons.get(day % 7).performClick();
        waitForDay(day);
        // The countdown is 120 today and grows by one for each day before today, so a later day
        // shows less.
        assertEquals("距离预产期还有" + (120 + today - day) + "天", text(head(), R.id.head_textview2));
        assertEquals(View.VISIBLE, head().findViewById(R.id.backtoday_btn).getVisibility());
        assertTrue(shows(body(), "今日营养"));

        tap(head(), R.id.backtoday_btn);
        // Back-to-today is awaited through the header text, since the page change is not
        // immediate.
        waitFor("today's header", () -> text(head(), R.id.head_textview2).equals("距离预产期还有120天"));
        assertEquals(today, home.currentPage);
        assertEquals(View.GONE, head().findViewById(R.id.backtoday_btn).getVisibility());

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(today - 1);
        waitForDay(today - 1);
        assertEquals("距离预产期还有121天", text(head(), R.id.head_textview2));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The header also shows yesterday's date in MM月dd form, taken from the local clock.
        assertTrue(shows(head(), new SimpleDateFormat("MM月dd", Locale.getDefault()).format(yesterday.getTime())));
    }

    @Test
    public void aDayTheBackendRefusesIsSelectedAndTheFailureShown() {
        openHome("13800000001");
        int today = home.currentPage;
        // With the users data cleared, the next day's request fails. The pager still moves and
        // shows back-to-today, but the header keeps today's countdown.
        server.clear("users");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(today - 1);
        waitFor("the failure", () -> "获取用户状态失败".equals(shownMessage(main)));
        assertEquals(today - 1, home.currentPage);
        assertEquals(View.VISIBLE, head().findViewById(R.id.backtoday_btn).getVisibility());
        assertEquals("距离预产期还有120天", text(head(), R.id.head_textview2));
    }

    @Test
    public void aClosedAdStaysClosedOnTheOtherDays() {
        openHome("13800000001");
        int today = home.currentPage;
        ViewGroup ad = body().findViewById(R.id.fragment_time_advertising_layout);
        waitFor("the ad", ad::isShown);
        // Child 1 of the ad layout closes it. The ad is then checked again two days on, so the
        // closed state must carry across day pages.
        ad.getChildAt(1).performClick();
        assertFalse(ad.isShown());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(today + 2);
        waitForDay(today + 2);
        assertFalse(body().findViewById(R.id.fragment_time_advertising_layout).isShown());
    }
}
