/*
 * Dismisses the guide popup, then shakes the float-box icon to draw the eye to it.
 */
package com.obdato.mumsay.home;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

final class GuideDismissClickListener implements View.OnClickListener {
	final FragmentPageHome home;
	final PopupWindow popup;
	
	GuideDismissClickListener(FragmentPageHome home, PopupWindow popup) {
		this.home = home;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
		// The delta runs from 0 to -10 pixels horizontally. CycleInterpolator(5) swings it back
		// and forth five times, giving a 1000 ms shake.
		TranslateAnimation translateAnimation2 = new TranslateAnimation(0, -10, 0, 0);
		translateAnimation2.setInterpolator(new CycleInterpolator(5f));
		translateAnimation2.setDuration(1000);
		home.floatBoxIcon.startAnimation(translateAnimation2);
		
	}

}
