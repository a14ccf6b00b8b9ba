/*
 * Caches one folder row's icon, check mark, name and count views, so AlbumFolderAdapter skips
 * findViewById on recycled rows.
 */
package com.obdato.mumsay;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumFolderViewHolder {
	ImageView icon;
	ImageView check;
	TextView name;
	TextView count;
	final MultipleChoiceAlbumActivity activity;

	AlbumFolderViewHolder(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
	}
}
