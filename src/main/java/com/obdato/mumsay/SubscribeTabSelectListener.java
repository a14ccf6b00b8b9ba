/*
 * Sends one analytics event each time the indicator changes page; neither the previous index nor
 * the new one is used.
 */
package com.obdato.mumsay;

import com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener;

final class SubscribeTabSelectListener implements
		OnIndicatorPageChangeListener {
	final ManagerSubscibeActivity activity;

	SubscribeTabSelectListener(ManagerSubscibeActivity managerSubscibeActivity) {
		activity = managerSubscibeActivity;
	}

	// Called with the index of the selected tab
	@Override
	public final void onIndicatorPageChange(int preItem, int tabIndex) {
		com.analytics.agent.AnalyticsTracker.onEvent(activity, "");
	}
}
