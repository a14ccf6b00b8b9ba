/*
 * Each tab gets its own instance with a fixed position, which is handed to the activity's
 * openTipList on click.
 */
package com.obdato.mumsay.message;

import android.view.View;

final class TabClickListener implements View.OnClickListener{
	
	final MyMessageActivity activity;
	final int position;
	
	TabClickListener(MyMessageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		activity.openTipList(position);
	}

}
