/*
 * Sets the container's top margin to the activity action bar's height, so the container starts
 * just below the bar.
 */
package com.obdato.mumsay.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;

final class ActionBarMarginTask implements Runnable {
	final FragmentPageHome home;
	final ViewGroup container;
	
	ActionBarMarginTask(FragmentPageHome home, ViewGroup container){
		this.home = home;
		this.container = container;
	}
	@Override
	public void run() {
		// The cast requires the container to sit inside a LinearLayout; any other parent's layout
		// params would throw a ClassCastException here.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
		// The action bar reports a height of 0 until it has been laid out, so this must run after
		// layout.
		params.setMargins(0, home.getActivity().getActionBar().getHeight(), 0, 0);
		container.setLayoutParams(params);
	}

}
