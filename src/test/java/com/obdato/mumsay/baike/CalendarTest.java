/*
 * Opens the calendar from the home screen and checks how its action bar title pages through the
 * months. From the current month it can go back one month and forward to three months ahead. The
 * previous and next buttons hide at those ends, and the right-hand text button closes the screen.
 */
package com.obdato.mumsay.baike;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obdato.mumsay.R;
import com.obdato.mumsay.home.HomeTestCase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class CalendarTest extends HomeTestCase {

    /**
     * Formats today's date shifted by offset months as the title reads it. Calendar.add rolls the
     * year, so an offset of -1 in January gives December of the year before.
     */
    private static String month(int offset) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(month.getTime());
    }

    @Test
    public void theCalendarOpensOnThisMonthAndPagesToTheMonthsBeforeAndAfter() {
        openHome("13800000003");
        tap(body(), R.id.tv_icon_home_calendar);
        CalendarActivity calendar = follow(CalendarActivity.class);
        // The month pages only become visible once loaded, so the title is read after this.
        waitFor("the month pages", () -> calendar.findViewById(R.id.linear_layout).getVisibility() == View.VISIBLE);
        View screen = calendar.getWindow().getDecorView();
        assertEquals(month(0), text(screen, R.id.actionbar_title));

        click(calendar, R.id.actionbar_previous);
        assertEquals(month(-1), text(screen, R.id.actionbar_title));
        // One month back is already the earliest month, so the previous button hides.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.actionbar_previous).getVisibility());
        // Four taps from one month back reach three months ahead, the latest month.
        for (int i = 0; i < 4; i++) {
            click(calendar, R.id.actionbar_next);
        }
        assertEquals(month(3), text(screen, R.id.actionbar_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.actionbar_previous).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.actionbar_next).getVisibility());

        click(calendar, R.id.actionbar_right_text);
        assertEquals(true, calendar.isFinishing());
    }
}
