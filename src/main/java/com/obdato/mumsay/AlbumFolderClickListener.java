/*
 * Handles item clicks on the album grid: position 0, the extra cell AlbumPictureAdapter puts ahead
 * of the images, opens the camera, and every other position does nothing here.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class AlbumFolderClickListener implements
		OnItemClickListener {
	final MultipleChoiceAlbumActivity activity;

	AlbumFolderClickListener(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		if (position == 0) {
			activity.openCamera();
		}
	}
}
