/*
 * Makes the tapped folder the current one, closes the folder list and redraws the picture grid,
 * whose adapter reads its images from currentFolder; position indexes straight into the activity's
 * folders list.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class AlbumFolderSelectListener implements
		OnItemClickListener {
	final MultipleChoiceAlbumActivity activity;

	AlbumFolderSelectListener(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.currentFolder = (AlbumFolder) activity.folders.get(position);
		activity.hideFolderList();
		activity.pictureAdapter.notifyDataSetChanged();
	}
}
