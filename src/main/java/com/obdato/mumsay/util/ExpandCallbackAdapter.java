/*
 * Forwards one toggle run's events to the caller's listener, then moves the helper's state to
 * EXPANDED or COLLAPSED. Inside the caller's onEnd, getState() still reports EXPANDING or
 * COLLAPSING.
 */
package com.obdato.mumsay.util;

final class ExpandCallbackAdapter implements ExpandListener {
	final ExpandStarter starter;

	ExpandCallbackAdapter(ExpandStarter callback) {
		starter = callback;
	}

	public void onStart() {
		starter.listener.onStart();
	}

	public void onEnd() {
		starter.listener.onEnd();
		if (starter.host.state == ExpandHelper.EXPANDING) {
			starter.host.state = ExpandHelper.EXPANDED;
		} else if (starter.host.state == ExpandHelper.COLLAPSING) {
			starter.host.state = ExpandHelper.COLLAPSED;
		}
	}
}
