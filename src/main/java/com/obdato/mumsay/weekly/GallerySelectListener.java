/*
 * Turns the pager to the label picked in the strip, the reverse of PageChangeListener, which moves
 * the strip when the pager turns.
 */
package com.obdato.mumsay.weekly;

import android.view.View;
import android.widget.AdapterView;

/** A label picked in the action bar's strip shows its page. */
final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	final BreedWeeklyDetailActivity activity;

	GallerySelectListener(BreedWeeklyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Skips setCurrentItem when the strip is only following the pager, as after
		// PageChangeListener's setSelection.
		if (activity.mViewPager != null && activity.mViewPager.getCurrentItem() != position) {
			activity.mViewPager.setCurrentItem(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
