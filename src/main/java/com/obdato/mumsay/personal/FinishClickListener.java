/*
 * Closes the profile screen when the back area of the title bar is tapped.
 */
package com.obdato.mumsay.personal;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	final PersonalActivity activity;
	
	FinishClickListener(PersonalActivity enclosure) {
		activity = enclosure;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
