/*
 * Opens a status screen chosen by the header's right-button label. Both branches pass statusType 1
 * and log their own analytics event.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.setting.StatusBabyActivity;
import com.obdato.mumsay.setting.StatusPregnancyActivity2;

final class StatusClickListener implements View.OnClickListener {
	final FragmentHomeHead head;

	StatusClickListener(FragmentHomeHead head) {
		this.head = head;
	}

	@Override
	public void onClick(View v) {
		// The exact "怀孕了" (pregnant) label leads to the pregnancy screen; any other label leads to
		// the baby screen.
		if (head.headRightButton.getText().equals("怀孕了")) {
			Intent i = new Intent(head.getActivity(), StatusPregnancyActivity2.class);
			i.putExtra("statusType", 1);
			head.startActivity(i);
			com.analytics.agent.AnalyticsTracker.onEvent(head.getActivity(), "mystatus_huaiyun");
		} else {
			Intent i = new Intent(head.getActivity(), StatusBabyActivity.class);
			i.putExtra("statusType", 1);
			head.startActivity(i);
			com.analytics.agent.AnalyticsTracker.onEvent(head.getActivity(), "mystatus_baby");
		}
	}

}
