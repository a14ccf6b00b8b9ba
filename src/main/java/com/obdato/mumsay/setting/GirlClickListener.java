/*
 * Marks girl as chosen: it sets the activity's gender to 2 and styles girlView as selected, with
 * boyView back to plain blue text.
 */
package com.obdato.mumsay.setting;

import android.graphics.Color;
import android.view.View;

import com.obdato.mumsay.R;

final class GirlClickListener implements View.OnClickListener {
	final StatusBaby2Activity	activity;

	GirlClickListener(StatusBaby2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.gender = 2;
		activity.girlView.setBackgroundResource(R.drawable.bg_select_girl);
		activity.girlView.setTextColor(Color.WHITE);
		// Clearing boyView's background leaves only one option looking selected.
		activity.boyView.setBackgroundDrawable(null);
		activity.boyView.setTextColor(Color.rgb(3, 135, 239));
	}
}
