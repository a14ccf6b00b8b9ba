/*
 * Feeds the folder list of the multiple-choice album screen, one row per entry in the activity's
 * folders list, showing the cover, name, image count and a check mark on the folder currently
 * chosen. A row is inflated from list_dir_item once, and after that it is recycled through the
 * view holder kept in its tag.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class AlbumFolderAdapter extends BaseAdapter {
	final MultipleChoiceAlbumActivity activity;

	AlbumFolderAdapter(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
	}

	@Override
	public final int getCount() {
		return activity.folders.size();
	}

	@Override
	public final Object getItem(int location) {
		// Items are not exposed; getView reads folders directly by position.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final AlbumFolderViewHolder holder;
		// A fresh row has its child views looked up once; a recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			convertView = View.inflate(activity.context,
					R.layout.list_dir_item, null);
			holder = new AlbumFolderViewHolder(activity);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.id_dir_item_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.id_dir_item_name);
			holder.count = (TextView) convertView
					.findViewById(R.id.id_dir_item_count);
			holder.check = (ImageView)convertView.findViewById(R.id.choose);
			convertView.setTag(holder);

		} else {
			holder = (AlbumFolderViewHolder) convertView.getTag();
		}

		AlbumFolder folder = (AlbumFolder) activity.folders.get(position);
		activity.imageLoader.displayImage(new StringBuilder()
				.append("file://").append(folder.getCoverPath()).toString(),
				holder.icon,
				activity.displayOptions);

		// Shows the image count in brackets, so 12 images give "(12)".
		holder.count.setText(new StringBuilder().append("(")
				.append(folder.images.size()).append(")").toString());
		holder.name.setText(folder.getName());
		// Compared by reference, so the check shows only on the exact folder object held in
		// currentFolder.
		holder.check.setVisibility(activity.currentFolder == folder
				 ? View.VISIBLE
						: View.GONE);

		return convertView;
	}
}
