/*
 * Forwards every touch on the feed to the page's head-touch dispatch and returns true, so the
 * touched view's own onTouchEvent never runs.
 */
package com.obdato.mumsay.home;

import android.view.MotionEvent;
import android.view.View;

final class FeedTouchListener implements View.OnTouchListener {
	final FragmentHomeBody body;
	
	FeedTouchListener(FragmentHomeBody body) {
		this.body = body;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		body.pageHome.dispatchHeadTouch(event);
		return true;
	}

}
