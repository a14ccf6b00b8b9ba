/*
 * Opens WeeklyChangeActivity from the timeline's baby header with fragmentType 1 and a Calendar
 * for now. These are the same two extras the pregnancy header sends with type 0.
 */
package com.obdato.mumsay.fragment;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.weekly.WeeklyChangeActivity;

import java.util.Calendar;

/** 时间轴头部的周刊入口：打开本周的宝宝变化（fragmentType 1）。 */
final class WeeklyClickListener implements View.OnClickListener {
	final FragmentTimeHeadBaby head;

	WeeklyClickListener(FragmentTimeHeadBaby head) {
		this.head = head;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(head.getActivity(), WeeklyChangeActivity.class);
		intent.putExtra("fragmentType", 1);
		intent.putExtra("calendar", Calendar.getInstance());
		head.startActivity(intent);
	}
}
