/*
 * Validates and applies a date picked for StatusPregnancyActivity, whose statusType decides how it
 * is read. With statusType 0, daysBetween from today to the picked date must be 0 to 280. The date
 * is then kept as dueDate and chineseDate and shown in dateLayout and dateHintView. With any other
 * statusType, the count runs from the picked date to today with the same bounds. The pick is
 * stored as chineseLastPeriod, and a due date derived from it fills dueCalendar, dueDateDisplay
 * and dateHintView.
 */
package com.obdato.mumsay.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obdato.mumsay.ui.ToastHelper;
import com.wt.calendarcard.cycle.CycleCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class PregnancyDateSetListener2 implements DatePickerDialog.OnDateSetListener {
	final StatusPregnancyActivity	activity;

	PregnancyDateSetListener2(StatusPregnancyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int i, int ii, int iii) {
		activity.calendar.set(Calendar.YEAR, i);
		activity.calendar.set(Calendar.MONTH, ii);
		activity.calendar.set(Calendar.DAY_OF_MONTH, iii);
		// The check runs before any field or view changes, so a refused pick leaves the earlier
		// display intact.
		if (activity.statusType == 0) {
			int days = CycleCalculator.daysBetween(Calendar.getInstance().getTime(), activity.calendar.getTime());
			// A count outside 0..280, for example 300 or -1, shows a toast, resets the shared
			// calendar to now and returns early.
			if (days < 0 || days > 280) {
				ToastHelper.showToast(activity, "日期设置有误");
				activity.calendar.setTime(Calendar.getInstance().getTime());
				return;
			}
		} else {
			// The arguments are swapped relative to the branch above, so the 0..280 window is
			// measured from the picked date up to today.
			int days = CycleCalculator.daysBetween(activity.calendar.getTime(), Calendar.getInstance().getTime());
			if (days < 0 || days > 280) {
				ToastHelper.showToast(activity, "日期设置有误");
				activity.calendar.setTime(Calendar.getInstance().getTime());
				return;
			}
		}
		// The date text is expected as child index 1 of dateLayout; the cast throws if that child
		// is not a TextView.
		final TextView dateView = (TextView) activity.dateLayout.getChildAt(1);
		if (activity.statusType == 0) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			String dueDateStr = dateFormat.format(activity.calendar.getTime());
			dateFormat = new SimpleDateFormat("yyyy年MM月dd", Locale.getDefault());
			String ChineseStr = dateFormat.format(activity.calendar.getTime());
			// dueDate keeps the machine pattern yyyy-MM-dd, while chineseDate keeps the
			// Chinese-formatted text.
			activity.dueDate = dueDateStr;
			activity.chineseDate = ChineseStr;
			activity.setText(dateView, activity.calendar, "yyyy-MM-dd");
			activity.setText(activity.dateHintView, activity.calendar, "yyyy年MM月dd日");
		} else {
			activity.setText(dateView, activity.calendar, "yyyy-MM-dd");
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd", Locale.getDefault());
			String ChineseStr = dateFormat.format(activity.calendar.getTime());
			activity.chineseLastPeriod = ChineseStr;
			// due date: picked date plus 9 months and 7 days
			activity.dueCalendar = (Calendar) activity.calendar.clone();
			// Days are added before months. A pick on the 28th of a 31-day month first moves to
			// the 4th of the next month, then nine months later, to the 4th.
			activity.dueCalendar.add(Calendar.DAY_OF_MONTH, 7);
			activity.dueCalendar.add(Calendar.MONTH, 9);
			dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			String dueDateStr = dateFormat.format(activity.dueCalendar.getTime());
			// The derived due date is stored as yyyy-MM-dd text, while dateHintView shows it in
			// the Chinese pattern.
			activity.dueDateDisplay = dueDateStr;
			activity.setText(activity.dateHintView, activity.dueCalendar, "yyyy年MM月dd日");
		}
	}
}
