package com.obdato.mumsay.weekly;

import android.view.View;

/** The detail page's previous (-1) and next (+1) arrows: move the pager one page. */
final class WeekStepClickListener implements View.OnClickListener {
	final BreedWeeklyDetailActivity activity;
	final int step;

	WeekStepClickListener(BreedWeeklyDetailActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem(activity.mViewPager.getCurrentItem() + step, true);
	}
}
