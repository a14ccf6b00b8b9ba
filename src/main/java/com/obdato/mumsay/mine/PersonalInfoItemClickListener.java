/*
 * Click handler for one personal-info row, forwarding its position to the activity's
 * handleItemClick.
 */
package com.obdato.mumsay.mine;

import android.view.View;
import android.widget.ImageView;

final class PersonalInfoItemClickListener implements View.OnClickListener {

	final UpdatePersonalInfoActivity activity;
	final ImageView image;
	final int position;

	PersonalInfoItemClickListener(UpdatePersonalInfoActivity activity,
			ImageView image, int position) {
		this.activity = activity;
		this.image = image;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// isShown is false if the image or any ancestor is not visible, so the row ignores clicks
		// while its image is hidden.
		if (image.isShown()) {
			activity.handleItemClick(activity, position);
		}
	}

}
