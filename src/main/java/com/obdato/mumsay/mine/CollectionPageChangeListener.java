package com.obdato.mumsay.mine;

import com.shizhefei.view.indicator.r;

/**
 * Every position it receives is passed straight to the activity's switchToPage.
 */
final class CollectionPageChangeListener implements r {

	final MyCollectionActivity activity;

	CollectionPageChangeListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		activity.switchToPage(position);
	}

}
