package com.obdato.mumsay;

import com.shizhefei.view.indicator.r;

/**
 * tabIndex is unused; the same call is made for every tab.
 */
final class SubscribeTabSelectListener implements
		r {
	final ManagerSubscibeActivity activity;

	SubscribeTabSelectListener(ManagerSubscibeActivity managerSubscibeActivity) {
		activity = managerSubscibeActivity;
	}

	// Called with the index of the selected tab
	@Override
	public final void a(int tabIndex) {
		com.c.a.b_2.a(activity, "");
	}
}
