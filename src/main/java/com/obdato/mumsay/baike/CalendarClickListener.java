package com.obdato.mumsay.baike;

import android.view.View;

/** The right text of the type-1 action bar: opens the week/month calendar (onRightViewClickListener). */
final class CalendarClickListener implements View.OnClickListener {
	final FragmentPageBaike2 baike;

	CalendarClickListener(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public void onClick(View v) {
		baike.onRightViewClickListener(v);
	}
}
