/*
 * On each tab switch, cancels any toast on screen, shows the action bar again and logs the chosen
 * tab to the analytics tracker.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.TabHost.OnTabChangeListener;

import com.obdato.mumsay.ui.ToastHelper;

/**
 * Main TAB 切换监听
 * 
 */
final class MainTabChangeListener implements
		OnTabChangeListener {
	final MainActivity activity;

	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabChanged(String tabName) {
		ToastHelper.cancelToast();
		activity.getActionBar().show();
		if ("首页".equals(tabName)) {
			com.analytics.agent.AnalyticsTracker.onEvent(activity, "TabButton1_press");
		} else if ("百科".equals(tabName)) {
			com.analytics.agent.AnalyticsTracker.onEvent(activity, "TabButton2_press");
		} else if ("圈圈".equals(tabName)) {
			com.analytics.agent.AnalyticsTracker.onEvent(activity, "TabButton3_press");
		} else {
			// Any tab name other than the three checked above lands here, and this branch also
			// hides the activity's pointImage.
			com.analytics.agent.AnalyticsTracker.onEvent(activity, "TabButton4_press");
			activity.pointImage.setVisibility(View.GONE);
		}
	}
}
