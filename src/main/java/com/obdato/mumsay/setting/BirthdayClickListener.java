/*
 * Opens a date picker seeded from StatusBaby2Activity's birthCalendar; the chosen date comes back
 * through the activity's dateSetListener field.
 */
package com.obdato.mumsay.setting;

import android.view.View;

import com.obdato.mumsay.ui.DatePickerUtil;

final class BirthdayClickListener implements View.OnClickListener {
	final StatusBaby2Activity	activity;

	BirthdayClickListener(StatusBaby2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		DatePickerUtil.showDatePicker(activity, activity.birthCalendar, "宝宝生日", activity.dateSetListener);
	}
}
