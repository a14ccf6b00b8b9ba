package com.obdato.mumsay.ui;

import android.os.Bundle;

/**
 * Dispatches the QQ share using the dialog's current shareMode.
 */
final class TencentShareRunnable implements Runnable {
	TencentShareRunnable(ShareDialog shareDialog, Bundle params) {
		this.shareDialog = shareDialog;
		this.params = params;
	}

	final ShareDialog shareDialog;
	final Bundle params;

	@Override
	public final void run() {
		// Mode 0 goes to shareToQzone, every other mode to shareToQQ. Both report to the same listener.
		if (this.shareDialog.shareMode == 0) {
			this.shareDialog.tencentApi.shareToQzone(
					this.shareDialog.activity, params,
					this.shareDialog.qzoneListener);
		} else {
			this.shareDialog.tencentApi.shareToQQ(
					this.shareDialog.activity, params,
					this.shareDialog.qzoneListener);
		}
	}
}
