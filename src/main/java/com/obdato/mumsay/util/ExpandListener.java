package com.obdato.mumsay.util;

/**
 * Notified by ExpandHelper.animate when an expand or collapse animation starts and ends.
 */
public interface ExpandListener {

	void onStart();
	void onEnd();


}
