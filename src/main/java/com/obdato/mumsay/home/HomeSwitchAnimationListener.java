/*
 * Tracks the search-icon switch animation through the page's animating flag. When it ends, the
 * left icon is hidden and the search icon shown.
 */
package com.obdato.mumsay.home;

import android.view.View;
import android.view.animation.Animation;

final class HomeSwitchAnimationListener implements Animation.AnimationListener {
	final FragmentPageHome home;

	HomeSwitchAnimationListener(FragmentPageHome home) {
		this.home = home;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		home.searchLeftIcon.setVisibility(View.GONE);
		home.searchIcon.setVisibility(View.VISIBLE);
		home.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		home.animating = true;
	}

}
