/*
 * Applies the date picked for the last period to the activity's calendar and checks it against
 * today with daysBetween. An accepted pick is stored as a yyyy-MM-dd string and shown on screen; a
 * rejected pick resets the calendar and shows an error toast.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.obdato.mumsay.ui.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class PeriodDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StatusPrepareActivity activity;

    PeriodDateSetListener(StatusPrepareActivity prepareActivity) { activity = prepareActivity; }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
    {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, and month is zero-based as
        // the picker delivers it.
        activity.periodCalendar.set(1, year);
        activity.periodCalendar.set(2, month);
        activity.periodCalendar.set(5, dayOfMonth);
        int days = com.wt.calendarcard.cycle.CycleCalculator.daysBetween(activity.periodCalendar.getTime(), Calendar.getInstance().getTime());
        // On rejection, periodDate and its text keep their earlier value, and only the calendar
        // goes back to the current time.
        if (days < 0 || days >= 60)
        {
            activity.periodCalendar.setTime(Calendar.getInstance().getTime());
            ToastHelper.showToast(activity, "日期设置有误");
        } else
        {
            activity.periodDate = (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(activity.periodCalendar.getTime());
            activity.periodDateText.setText(activity.periodDate);
        }
    }
}
