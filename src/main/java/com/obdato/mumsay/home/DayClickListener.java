package com.obdato.mumsay.home;

import android.view.View;

final class DayClickListener implements View.OnClickListener {
	final AudioListAdapter owner;
	/**
	 * The row position is fixed at construction and passed to togglePlay unchanged.
	 */
	final int position;
	
	DayClickListener(AudioListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		AudioListAdapter.togglePlay(owner, position);
	}

}
