package com.obdato.mumsay.weekly;

import android.view.View;

/** The action bar's right view: back to the page of today (onRightViewClickListener). */
final class RightViewClickHandler implements View.OnClickListener {
	final BreedWeeklyDetailActivity activity;

	RightViewClickHandler(BreedWeeklyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRightViewClickListener(v);
	}
}
