/*
 * Opens WeeklyChangeActivity from the pregnancy header with fragmentType 0 and a Calendar for the
 * current moment. Calendar is Serializable, which is why it can travel as an extra. The baby
 * header's listener sends the same extras with type 1.
 */
package com.obdato.mumsay.fragment;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.weekly.WeeklyChangeActivity;

import java.util.Calendar;

/** 备孕头部的周刊入口：打开本周的妈妈变化（fragmentType 0）。 */
final class PregnancyWeeklyClickListener implements View.OnClickListener {
	final FragmentTimeHeadPregnancy head;

	PregnancyWeeklyClickListener(FragmentTimeHeadPregnancy head) {
		this.head = head;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(head.getActivity(), WeeklyChangeActivity.class);
		intent.putExtra("fragmentType", 0);
		intent.putExtra("calendar", Calendar.getInstance());
		head.startActivity(intent);
	}
}
