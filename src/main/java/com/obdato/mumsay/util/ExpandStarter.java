/*
 * Runnable that toggle posts to start one animation. It fixes the start time when it runs, passes
 * elapsed 0, and wraps the caller's listener in ExpandCallbackAdapter so the state settles at the
 * end.
 */
package com.obdato.mumsay.util;

import android.view.View;
import android.widget.LinearLayout;

final class ExpandStarter implements Runnable {
	final LinearLayout layout;
	final int height;
	final boolean expanding;
	final ExpandListener listener;
	final View anchor;
	final ExpandHelper host;

	ExpandStarter(ExpandHelper expandHelper, LinearLayout layout, int height, boolean expanding, ExpandListener listener) {
		host = expandHelper;
		this.layout = layout;
		this.height = height;
		this.expanding = expanding;
		this.listener = listener;
		this.anchor = null;
	}

	public void run() {
		ExpandHelper.animate(host, layout, height, 0, System.currentTimeMillis(), expanding, new ExpandCallbackAdapter(this));
	}
}
