package com.obdato.mumsay.mine;

import com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener;

/**
 * Every position it receives is passed straight to the activity's switchPage.
 */
final class CollectionPageChangeListener implements OnIndicatorPageChangeListener {

	final MyCollectionActivity activity;

	CollectionPageChangeListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndicatorPageChange(int preItem, int position) {
		MyCollectionActivity.switchPage(activity, position);
	}

}
