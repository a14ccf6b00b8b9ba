/*
 * Applies a date picked in a dialog to StatusBaby2Activity's shared birthCalendar, refuses it when
 * the day count to today is negative, and otherwise shows it in cakeView.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.obdato.mumsay.ui.ToastHelper;
import com.wt.calendarcard.cycle.CycleCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class BabyBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
	final StatusBaby2Activity	activity;

	BabyBirthDateSetListener(StatusBaby2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int i, int ii, int iii) {
		// DatePicker months are zero-based like Calendar.MONTH, so ii is passed through as is; 0
		// means January.
		activity.birthCalendar.set(Calendar.YEAR, i);
		activity.birthCalendar.set(Calendar.MONTH, ii);
		activity.birthCalendar.set(Calendar.DAY_OF_MONTH, iii);
		int days = CycleCalculator.daysBetween(activity.birthCalendar.getTime(), Calendar.getInstance().getTime());
		// When daysBetween from the picked date to now is negative, birthCalendar is reset to the
		// current moment so the refused date is not kept, and an error toast appears.
		if (days < 0) {
			activity.birthCalendar.setTime(Calendar.getInstance().getTime());
			ToastHelper.showToast(activity, "日期设置有误");
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			String dateStr = dateFormat.format(activity.birthCalendar.getTime());
			activity.cakeView.setText(dateStr);
		}
	}
}
