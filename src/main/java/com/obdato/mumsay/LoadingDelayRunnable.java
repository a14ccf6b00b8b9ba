/*
 * Posted by LoadingErrorListener after a failed request; when run, it moves the loading activity
 * on to its next page.
 */
package com.obdato.mumsay;

final class LoadingDelayRunnable implements
		Runnable {
	final LoadingErrorListener loadingListener;

	LoadingDelayRunnable(LoadingErrorListener loadingErrorListener) {
		loadingListener = loadingErrorListener;
	}

	@Override
	public final void run() {
		loadingListener.activity.enterNextPage();
	}
}
