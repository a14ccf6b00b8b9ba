package com.obdato.mumsay.personal;

import android.view.View;

import com.obdato.mumsay.R;

final class MoreClickListener implements View.OnClickListener {
	
	final PersonalActivity activity;
	
	MoreClickListener(PersonalActivity enclosure) {
		activity = enclosure;
	}

	@Override
	public final void onClick(View v) {
		// The sheet's items need the profile, so a tap before it has loaded, or after it failed,
		// does nothing, as with the follow button.
		if (activity.user == null) {
			return;
		}
		// The style is applied before showActionSheet builds the sheet.
		activity.setTheme(R.style.ActionSheetStyleIOS7);
		activity.showActionSheet();
	}

}
