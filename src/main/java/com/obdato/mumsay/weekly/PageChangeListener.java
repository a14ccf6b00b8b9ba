package com.obdato.mumsay.weekly;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A shown page loads its url, and the arrows, the label strip and the back-to-today view follow
 * it; the last is hidden on today's page.
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final BreedWeeklyDetailActivity activity;

	PageChangeListener(BreedWeeklyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.loadUrl(position);
		if (activity.gallery != null) {
			BreedWeeklyDetailActivity.updateNavigationButtons(activity);
			activity.gallery.setSelection(position);
			activity.rightView.setVisibility(position == activity.targetIndex ? View.INVISIBLE : View.VISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
