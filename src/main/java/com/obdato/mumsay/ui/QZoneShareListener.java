/*
 * Receives the Tencent SDK's result for both QQ Zone and QQ friend shares started from
 * ShareDialog. Only a completed share sends the dialog's share-score request; cancel and error are
 * only logged.
 */
package com.obdato.mumsay.ui;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QZoneShareListener implements
		IUiListener {
	final ShareDialog shareDialog;

	QZoneShareListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public final void onCancel() {
		Log.i("Debug", "QZoneShareActivity onCancel");
	}

	@Override
	public final void onComplete(Object response) {
		Log.i("Debug", "QZoneShareActivity onComplete");
		shareDialog.increaseShareScore();
	}

	@Override
	public final void onError(UiError error) {
		Log.i("Debug", "QZoneShareActivity onError");
	}
}
