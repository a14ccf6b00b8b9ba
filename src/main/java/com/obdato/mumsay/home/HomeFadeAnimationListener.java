/*
 * Tracks the page's search-bar fade animation through the shared animating flag. When the fade
 * ends, it swaps the search icon for the search layout and hides the sign-in text.
 */
package com.obdato.mumsay.home;

import android.view.View;
import android.view.animation.Animation;

final class HomeFadeAnimationListener implements Animation.AnimationListener {
	final FragmentPageHome home;
	
	HomeFadeAnimationListener(FragmentPageHome home) {
		this.home = home;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		home.searchIcon.setVisibility(View.GONE);
		home.searchLayout.setVisibility(View.VISIBLE);
		
		home.signInText.setVisibility(View.GONE);
		// The flag is cleared only once the views have been swapped, so code that reads it sees
		// the finished state.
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
