/*
 * Receives the Volley image load started by ShareDialog's constructor: each response dismisses the
 * loading indicator and stores the bitmap as the dialog's thumbnail, while errors are ignored.
 */
package com.obdato.mumsay.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class ThumbnailLoadListener implements ImageLoader.ImageListener {
	final ShareDialog shareDialog;

	ThumbnailLoadListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {

	}

	@Override
	public final void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		LoadingDialogHelper.dismissLoading();
		// Volley may deliver an immediate response with a null bitmap before the image is ready,
		// so the thumbnail can stay null until a later call.
		this.shareDialog.thumbnail = response.getBitmap();
	}
}
