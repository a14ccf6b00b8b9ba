/*
 * Click handler that opens MultipleChoiceAlbumActivity from StatusBabyActivity, so the selection
 * comes back to that activity's onActivityResult under request code 0.
 */
package com.obdato.mumsay.setting;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.MultipleChoiceAlbumActivity;

final class AlbumPickClickListener implements View.OnClickListener {
	final StatusBabyActivity	activity;

	AlbumPickClickListener(StatusBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, MultipleChoiceAlbumActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
