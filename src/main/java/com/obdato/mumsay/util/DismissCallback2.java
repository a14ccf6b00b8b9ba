/*
 * Dialog dismiss listener that forwards the dismissal to an optional DismissCallback; with a null
 * callback, dismissing does nothing.
 */
package com.obdato.mumsay.util;

import android.content.DialogInterface;

final class DismissCallback2 implements DialogInterface.OnDismissListener{
	final UIDialogUtil dialog;
	final DismissCallback callback;


	DismissCallback2(UIDialogUtil dialog,DismissCallback callback){
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		if (callback != null) {
			callback.onDismissed();
		}
	}
}
