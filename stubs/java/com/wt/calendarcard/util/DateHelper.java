package com.wt.calendarcard.util;

import android.content.Context;

import com.wt.calendarcard.cycle.CycleCalculator;
import com.wt.calendarcard.cycle.CycleConstants;
import com.wt.calendarcard.cycle.PrefsReader;

import java.util.Calendar;
import java.util.Date;

/**
 * The calendar module's date helpers that CycleCalculator lacks: pregnancy week and day on a given
 * date, the baby-age label of the weekly pages ("N周" in the first month, then "N月"), and the days
 * to the next ovulation. A null date means today. Dates come from the same settings as
 * CycleCalculator ("dueDate", "babyBirthday").
 */
public final class DateHelper {

    /** Ovulation lies within one cycle; a year is searched so a long cycle is still found. */
    private static final int SEARCH_DAYS = 366;

    private DateHelper() {
    }

    /** "weeks,days" of pregnancy on the date, counted back from the due date as getGestationAge does. */
    public static String getPregnancyWeekAndDay(Context context, Calendar date) {
        Calendar day = date != null ? date : Calendar.getInstance();
        int daysUntilDue = CycleCalculator.daysBetween(day.getTime(), new Date(PrefsReader.getLong(context, "dueDate")));
        if (daysUntilDue < 0) {
            daysUntilDue = 0;
        }
        int gestationDays = CycleConstants.GESTATION_DAYS - daysUntilDue;
        int weeks = gestationDays / 7;
        return weeks + "," + (weeks >= 40 ? 0 : gestationDays % 7);
    }

    /** Whole weeks of pregnancy on the date. */
    public static int getPregnancyWeek(Context context, Calendar date) {
        return Integer.parseInt(getPregnancyWeekAndDay(context, date).split(",")[0]);
    }

    /** "N周" (whole weeks since birth) while the baby is under a month old, then "N月" (whole months). */
    public static String getBabyAgeLabel(Context context, Calendar date) {
        Calendar day = date != null ? date : Calendar.getInstance();
        String[] age = CycleCalculator.getBabyAge(context, day).split(",");
        int months = Integer.parseInt(age[0]) * 12 + Integer.parseInt(age[1]);
        if (months != 0) {
            return months + "月";
        }
        long birthday = PrefsReader.getLong(context, "babyBirthday");
        int weeks = birthday > 0 ? CycleCalculator.daysBetween(new Date(birthday), day.getTime()) / 7 : 0;
        return weeks + "周";
    }

    /** Days from today to the next estimated ovulation day (0 when it is today). */
    public static int getNextOvulateDays() {
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < SEARCH_DAYS; i++) {
            if (CycleCalculator.isEstimatedOvulation(day)) {
                return i;
            }
            day.add(Calendar.DATE, 1);
        }
        return 0;
    }
}
