/*
 * Pages five months, from the month before the current one (page 1 is the current month), each
 * card built fresh by createCard when instantiateItem asks for it. A card has a weekday header and
 * six Sunday-first weeks that begin on the Sunday on or before the 1st: a 1st on a Wednesday
 * (DAY_OF_WEEK 4) moves back 4 - 1 = 3 days. bindDay greys days outside the month. Only when the
 * saved menstrualPeriod is positive does it fill a day, choosing period first, then ovulation,
 * then fertile. Today gets a bold face and an outline.
 */
package com.wt.calendarcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wt.calendarcard.cycle.CycleCalculator;
import com.wt.calendarcard.cycle.PrefsReader;

import java.util.Calendar;

/**
 * The calendar module's month pager: one card per month, page 0 the previous month, page 1 this
 * month and pages 2 to 4 the three after it (the calendar screen's arrows and title count on
 * these five). A card is a grid of weeks, Sunday first; when the user's cycle is set, its days are
 * coloured from CycleCalculator: period, fertile window and estimated ovulation; today is outlined.
 */
public class CalendarCardPager extends ViewPager {

    private static final int MONTHS = 5;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int COLOR_TEXT = Color.rgb(0x33, 0x33, 0x33);
    private static final int COLOR_OTHER_MONTH = Color.rgb(0xBB, 0xBB, 0xBB);
    private static final int COLOR_PERIOD = Color.rgb(0xF4, 0x8F, 0xB1);
    private static final int COLOR_FERTILE = Color.rgb(0xD1, 0xC4, 0xE9);
    private static final int COLOR_OVULATION = Color.rgb(0x95, 0x75, 0xCD);
    private static final int COLOR_TODAY = Color.rgb(0x7B, 0x1F, 0xA2);

    public CalendarCardPager(Context context) {
        this(context, null);
    }

    public CalendarCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new MonthAdapter());
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTHS;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position - 1);
            View card = createCard(month);
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private View createCard(Calendar month) {
        Context context = getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK_DAYS) {
            TextView cell = newCell(context);
            cell.setText(name);
            cell.setTextColor(COLOR_TEXT);
            header.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        card.addView(header);

        // Without a cycle length the cycle predicates cannot be asked (they divide by it).
        boolean withCycle = PrefsReader.getInt(context, "menstrualPeriod") > 0;
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                TextView cell = newCell(context);
                bindDay(cell, day, day.get(Calendar.MONTH) == month.get(Calendar.MONTH), withCycle);
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                day.add(Calendar.DATE, 1);
            }
            card.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return card;
    }

    private static TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(16);
        cell.setPadding(0, 8, 0, 8);
        return cell;
    }

    private static void bindDay(TextView cell, Calendar day, boolean inMonth, boolean withCycle) {
        cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        if (!inMonth) {
            cell.setTextColor(COLOR_OTHER_MONTH);
            return;
        }
        cell.setTextColor(COLOR_TEXT);
        int fill = Color.TRANSPARENT;
        if (withCycle) {
            if (CycleCalculator.isInPeriod(day) || CycleCalculator.isLastPeriodDay(day)) {
                fill = COLOR_PERIOD;
            } else if (CycleCalculator.isEstimatedOvulation(day)) {
                fill = COLOR_OVULATION;
                cell.setTextColor(Color.WHITE);
            } else if (CycleCalculator.isFertileWindow(day) || CycleCalculator.isFertileEnd(day)) {
                fill = COLOR_FERTILE;
            }
        }
        boolean today = CycleCalculator.isToday(day);
        if (fill != Color.TRANSPARENT || today) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(fill);
            if (today) {
                background.setStroke(4, COLOR_TODAY);
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            cell.setBackground(background);
        }
    }
}
