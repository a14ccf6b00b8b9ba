/*
 * Marks boy as chosen: it sets the activity's gender to 1 and styles boyView as selected, with
 * girlView back to plain pink text.
 */
package com.obdato.mumsay.setting;

import android.graphics.Color;
import android.view.View;

import com.obdato.mumsay.R;

final class BoyClickListener implements View.OnClickListener {
	final StatusBaby2Activity	activity;

	BoyClickListener(StatusBaby2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.gender = 1;
		activity.boyView.setBackgroundResource(R.drawable.bg_select_boy);
		activity.boyView.setTextColor(Color.WHITE);
		// Clearing girlView's background leaves only one option looking selected.
		activity.girlView.setBackgroundDrawable(null);
		activity.girlView.setTextColor(Color.rgb(247, 85, 183));
	}
}
