/*
 * Opens the image viewer over the whole list of blog image URLs, starting at the image that was
 * tapped.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

final class ImagePreviewClickListener implements View.OnClickListener {

	final BlogImageLoadListener parent;

	ImagePreviewClickListener(BlogImageLoadListener parent) {
		this.parent = parent;
	}

	public final void onClick(View view) {
		new UIDialogUtil().show(parent.activity, parent.imageUrls, parent.index);
	}
}
