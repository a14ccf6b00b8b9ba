/*
 * Handles a date chosen in the birthday picker by writing it into the activity's shared calendar
 * and validating it. When the day count from the chosen date to now comes out negative, the
 * calendar is reset to the current time and an error toast is shown. Otherwise the date goes to
 * updateBirthdayOrPicture as a birthday.
 */
package com.obdato.mumsay.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.obdato.mumsay.ui.ToastHelper;
import com.wt.calendarcard.cycle.CycleCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	final UpdatePersonalInfoActivity activity;

	BirthdayDateSetListener(UpdatePersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month,
			int day) {
		activity.calendar.set(Calendar.YEAR, year);
		// DatePicker months are zero-based, as Calendar.MONTH is, so March arrives as 2 and is
		// stored unchanged.
		activity.calendar.set(Calendar.MONTH, month);
		activity.calendar.set(Calendar.DATE, day);
		int days = CycleCalculator.daysBetween(
				activity.calendar.getTime(),
				Calendar.getInstance().getTime());
		if (days < 0) {
			activity.calendar.setTime(Calendar.getInstance().getTime());
			ToastHelper.showToast(activity, "日期设置有误");
		} else {
			String time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
					.format(activity.calendar.getTime());
			// The empty string fills the picture argument, so only the birthday is sent.
			UpdatePersonalInfoActivity.updateBirthdayOrPicture(activity, time, "");
		}
	}

}
