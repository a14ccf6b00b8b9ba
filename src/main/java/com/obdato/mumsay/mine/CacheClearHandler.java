package com.obdato.mumsay.mine;

import android.os.Handler;
import android.os.Message;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

/**
 * The no-argument Handler binds to the creating thread's looper, so the task's message is handled
 * there and can touch views.
 */
final class CacheClearHandler extends Handler {

	final SettingActivity activity;

	CacheClearHandler(SettingActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// CacheClearTask sends only code 1; it clears logoutPending, closes the dialog and blanks
		// the size label.
		case 1:
			activity.logoutPending = false;
			ToastHelper.showToast(activity, "缓存已清空");
			LoadingDialogHelper.dismissLoading();
			activity.cacheSizeView.setText("");
			break;
		}
	}

}
