/*
 * Feeds the album grid from the current folder's images, with one extra cell at position 0 ahead
 * of them. Each image cell loads its picture by file URI and shows a checked or unchecked state
 * taken from selectedPaths. It also gets fresh click listeners for checking and previewing.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class AlbumPictureAdapter extends BaseAdapter {
	final MultipleChoiceAlbumActivity activity;

	AlbumPictureAdapter(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
	}

	@Override
	public final int getCount() {
		// The extra cell adds one, so 5 images give 6 cells, and position p above 0 shows image p
		// - 1.
		return activity.currentFolder.images.size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int id) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final PhotoGridViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(activity.context,
					R.layout.grid_item_picture, null);

			holder = new PhotoGridViewHolder(activity);
			// checkBox holds the view with id iv, where the picture or the position-0 drawable is
			// drawn; thumbnail holds the check view.
			holder.checkBox = (ImageView) convertView.findViewById(R.id.iv);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.check);

			convertView.setTag(holder);
		} else {
			holder = (PhotoGridViewHolder) convertView.getTag();
		}
		if (position == 0) {
			holder.checkBox.setImageResource(R.drawable.btn_photo_selector);
			holder.thumbnail.setVisibility(View.INVISIBLE);

		} else {

			// The check view appears only when more than one picture may be selected.
			if (MultipleChoiceAlbumActivity.maxSelectCount > 1) {
				holder.thumbnail.setVisibility(View.VISIBLE);

			} else {
				holder.thumbnail.setVisibility(View.INVISIBLE);
			}
			AlbumImage image = activity.currentFolder.images.get(position - 1);

			activity.imageLoader.displayImage(
					new StringBuilder().append("file://").append(image.path)
							.toString(), holder.checkBox,
					activity.displayOptions);

			if (activity.selectedPaths.contains(image.path)) {
				holder.thumbnail
						.setBackgroundResource(R.drawable.check_checked);

			} else {
				holder.thumbnail
						.setBackgroundResource(R.drawable.check_selector);
			}
			// Listeners are set again on every bind, so a recycled cell acts on the image it shows
			// now, not the one it showed before.
			holder.thumbnail.setOnClickListener(new PhotoCheckClickListener(
					this, image));

			convertView
					.setOnClickListener(new PhotoPreviewClickListener(this,
							image, position));
		}

		return convertView;
	}
}
