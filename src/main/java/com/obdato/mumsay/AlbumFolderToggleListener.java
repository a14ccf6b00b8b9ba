/*
 * Toggles the folder list: a visible list is hidden; otherwise it is made visible and shown, and
 * its adapter is refreshed so the check mark follows the current folder.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

final class AlbumFolderToggleListener implements
		OnClickListener {
	final MultipleChoiceAlbumActivity activity;

	AlbumFolderToggleListener(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.folderListView.getVisibility() == View.VISIBLE) {
			activity.hideFolderList();

		} else {
			activity.folderListView.setVisibility(View.VISIBLE);
			activity.showFolderList();
			activity.folderAdapter.notifyDataSetChanged();
		}
	}
}
