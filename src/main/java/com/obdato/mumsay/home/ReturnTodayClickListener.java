/*
 * Logs the "returntoday_button" event, then moves the header's selection from the current day to
 * today's position.
 */
package com.obdato.mumsay.home;

import android.view.View;

final class ReturnTodayClickListener implements View.OnClickListener {
	final FragmentHomeHead head;
	
	ReturnTodayClickListener(FragmentHomeHead head) {
		this.head = head;
	}
	
	@Override
	public void onClick(View v) {
		com.analytics.agent.AnalyticsTracker.onEvent(head.getActivity(), "returntoday_button");
		// Goes through selectDayWithPageSwitch, so the pager follows when today falls on another
		// page.
		FragmentHomeHead.selectDayWithPageSwitch(head, head.selectedPosition, head.todayPosition);
	}

}
