/*
 * On confirmation, sets the activity's logoutPending flag and clears the cache on a new thread;
 * CacheClearHandler clears the flag afterwards.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.ui.ConfirmCallback;

final class CacheClearListener implements ConfirmCallback {

	final SettingActivity activity;

	CacheClearListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.logoutPending = true;
		new Thread(new CacheClearTask(this)).start();
	}

}
