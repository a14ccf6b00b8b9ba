/*
 * Runnable that animate posts for the next animation frame, carrying every parameter unchanged
 * except the elapsed time.
 */
package com.obdato.mumsay.util;

import android.view.View;

final class ExpandFrame implements Runnable {
	final long startTime;
	final long elapsed;
	final int height;
	final View view;
	final ExpandHelper host;
	final boolean expanding;
	final ExpandListener listener;


	ExpandFrame(final ExpandHelper host, final View target, final int height, final long elapsed, final long startTime, final boolean expanding,final ExpandListener listener) {
		this.host = host;
		this.view = target;
		this.height = height;
		this.elapsed = elapsed;
		this.startTime = startTime;
		this.expanding = expanding;
		this.listener = listener;
    }
	/**
	 * Re-enters animate with the clock-measured elapsed time from when this frame was posted plus
	 * the 2 ms post delay, so 98 becomes 100.
	 */
	public void run() {
		// 加上本帧的2毫秒间隔
		ExpandHelper.animate(host,view, height, elapsed + 2, startTime, expanding,listener);
	}
}
