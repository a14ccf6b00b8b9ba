package com.obdato.mumsay.weekly;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;
import java.util.Date;

/**
 * Returns the date of the tapped week or month as "weeklyDate", counted as the weekly detail
 * page counts its pages: type 2 from the due date minus 280 days, week p+1 at 7(p+1) days; type 3
 * from the birthday, the four weeks at 7(p+1)-1 days, then month p-3.
 */
final class WeekItemClickListener implements AdapterView.OnItemClickListener {
	final BreedWeeklyCalendarActivity activity;

	WeekItemClickListener(BreedWeeklyCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Calendar date = Calendar.getInstance();
		if (activity.userType == 2) {
			date.setTime(new Date(activity.userInfo.getMmUserDueDate()));
			date.add(Calendar.DAY_OF_MONTH, -280 + 7 * (position + 1));
		} else {
			date.setTime(new Date(activity.userInfo.getMmChildBirthDay()));
			if (position < 4) {
				date.add(Calendar.DATE, 7 * (position + 1) - 1);
			} else {
				date.add(Calendar.MONTH, position - 3);
			}
		}
		activity.selectedDate = date;
		Intent intent = new Intent();
		intent.putExtra("weeklyDate", date);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
