/*
 * On click, opens the more-tools screen with the home body's current toolType as the "tool_type"
 * extra, then logs an analytics event whose id and label depend on that type.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.MoreToolsActivity;

final class MoreToolsClickListener implements View.OnClickListener {

	final FragmentHomeBody body;

	MoreToolsClickListener(FragmentHomeBody body) {
		this.body = body;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(body.getActivity(), MoreToolsActivity.class);
		intent.putExtra("tool_type", body.toolType);
		body.startActivity(intent);
		// Only types 1 and 2 are logged; any other value still starts the screen but records no
		// event.
		if (body.toolType == 1) {
			AnalyticsTracker.onEvent(body.getActivity(), "txgj", "更多工具");
		} else if (body.toolType == 2) {
			AnalyticsTracker.onEvent(body.getActivity(), "yybk", "更多百科");
		}
	}
	
}
