/*
 * Handles a click on the location line. If a city is already selected, it is saved as the position
 * at once. Otherwise, when a location is present, locating restarts and the label shows a locating
 * message.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.location.LocationHelper;

final class ProvinceLocateListener implements View.OnClickListener {

	final ProvinceActivity activity;

	ProvinceLocateListener(ProvinceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (null != activity.selectedCity) {
			ProvinceActivity.updatePosition(activity, activity.selectedCity);
		} else {
			// With neither a selected city nor a location, the click does nothing.
			if (null != activity.location) {
				LocationHelper.start(activity.getApplicationContext());// 尝试重新定位
				activity.locationView.setText("定位中...");
			}
		}
	}

}
