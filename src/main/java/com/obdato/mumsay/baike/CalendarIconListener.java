package com.obdato.mumsay.baike;

import android.view.View;

/** The calendar icon of the baby action bar: opens the week/month calendar (onRightViewClickListener). */
final class CalendarIconListener implements View.OnClickListener {
	final FragmentPageBaike2 baike;

	CalendarIconListener(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public void onClick(View v) {
		baike.onRightViewClickListener(v);
	}
}
