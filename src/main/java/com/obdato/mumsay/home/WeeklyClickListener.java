/*
 * On click, opens the weekly-change screen for the body's selected date, choosing both its
 * fragment type and the analytics event from the body's toolType.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.weekly.WeeklyChangeActivity;

final class WeeklyClickListener implements View.OnClickListener {

	final FragmentHomeBody body;

	WeeklyClickListener(FragmentHomeBody body) {
		this.body = body;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(body.getActivity(), WeeklyChangeActivity.class);
		// Type 3 maps to fragment 1 and every other type to 0; for example type 4 sends 0 and logs
		// "mmbh_detail", while type 1 sends 0 and logs nothing.
		intent.putExtra("fragmentType", body.toolType == 3 ? 1 : 0);
		intent.putExtra("calendar", body.selectedDate);
		body.startActivity(intent);
		if (body.toolType == 3) {
			AnalyticsTracker.onEvent(body.getActivity(), "bbbh_detail");
		} else if (body.toolType == 4) {
			AnalyticsTracker.onEvent(body.getActivity(), "mmbh_detail");
		}
	}
	
}
