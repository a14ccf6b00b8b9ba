/*
 * Runs the blacklist request after the user accepts the warning dialog, by calling back into
 * PersonalActivity.defriendUser.
 */
package com.obdato.mumsay.personal;

import com.obdato.mumsay.ui.ConfirmCallback;

final class DefriendConfirmListener implements ConfirmCallback {
		
	final PersonalActivity activity;
	
	DefriendConfirmListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onConfirm() {
		activity.defriendUser();
	}
}
