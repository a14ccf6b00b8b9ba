/*
 * Opens the mother's and the baby's daily change screens from today's home page. The tests check
 * the day counters, the web page loaded for the day shown, and stepping by day with the next,
 * previous and back-to-today controls. day formats a date offset from today as yyyy-MM-dd, the
 * form the page URLs carry in currentDate. User 1 is pregnant and user 2 has a baby, so the same
 * screen counts pregnancy days for one and the baby's days for the other.
 */
package com.obdato.mumsay.weekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.home.HomeTestCase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class WeeklyChangeTest extends HomeTestCase {

    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
    }

    /** Taps the change icon of today's page, then its change text, and follows to the changes. */
    private WeeklyChangeActivity openChanges(int iconId, String change) {
        tap(body(), iconId);
        assertEquals(change, text(body(), R.id.tv_change));
        clickText(body(), change);
        return follow(WeeklyChangeActivity.class);
    }

    /** The page the changes screen loaded for the day it shows. */
    private static String page(WeeklyChangeActivity changes) {
        // The pager reuses seven page views, so the current item is taken modulo 7; for example,
        // item 9 shows in view 2. The URL is read from the WebView that is the page's first child.
        ViewGroup page = (ViewGroup) changes.pageViews.get(changes.viewPager.getCurrentItem() % 7);
        return shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void theMothersAndTheBabysChangesGoDayByDayAndBackToToday() {
        openHome("13800000001");
        WeeklyChangeActivity mother = openChanges(R.id.tv_icon_home_mother, "记得做大排畸检查。");
        assertTrue(page(mother).contains("/mmbh_index.html?mmUserId=1&currentDate=" + day(0)));
        mother.finish();

        WeeklyChangeActivity baby = openChanges(R.id.tv_icon_home_change_baby, "胎动越来越明显。");
        View screen = baby.getWindow().getDecorView();
        // 160 days in plus 120 to go makes a 280-day term.
        assertEquals("孕160天", text(screen, R.id.textview));
        assertEquals("120天后宝宝出生", text(screen, R.id.weekly_detail_textview2));
        assertTrue(page(baby).endsWith("/bbbh_index.html?mmUserId=1&currentDate=" + day(0)));
        // The back-to-today control stays hidden while today is shown.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.actionbar_rightview).getVisibility());

        click(baby, R.id.actionbar_next);
        assertEquals("孕161天", text(screen, R.id.textview));
        assertTrue(page(baby).endsWith("currentDate=" + day(1)));
        click(baby, R.id.actionbar_previous);
        // Two steps back from tomorrow land on yesterday, day 159.
        click(baby, R.id.actionbar_previous);
        assertEquals("孕159天", text(screen, R.id.textview));
        assertTrue(page(baby).endsWith("currentDate=" + day(-1)));
        // Back-to-today returns to day 160 and hides the control again.
        click(baby, R.id.actionbar_rightview);
        assertEquals("孕160天", text(screen, R.id.textview));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.actionbar_rightview).getVisibility());
    }

    @Test
    public void aBabysChangesCountTheBabysDays() {
        openHome("13800000002");
        WeeklyChangeActivity baby = openChanges(R.id.tv_icon_home_change_baby, "可以添加辅食了。");
        View screen = baby.getWindow().getDecorView();
        // For a mother with a baby the counter reads 育 days, and a separate line gives the baby's
        // age in months.
        assertEquals("育201天", text(screen, R.id.textview));
        assertTrue(text(screen, R.id.weekly_detail_textview3).startsWith("宝宝年龄：6月"));
        assertTrue(page(baby).endsWith("/bbbh_index.html?mmUserId=2&currentDate=" + day(0)));
    }
}
