/*
 * Click handler for one settings row, forwarding its fixed position to the activity's
 * handleItemClick on every click.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class SettingItemClickListener implements View.OnClickListener {

	final SettingActivity activity;
	final int position;

	SettingItemClickListener(SettingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		activity.handleItemClick(activity, position);
	}

}
