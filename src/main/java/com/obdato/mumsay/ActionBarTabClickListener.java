/*
 * Switches between two action bar tabs by showing the last child of one tab view and hiding the
 * last child of the other, both views being read from the MainActivity it was built with.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionBarTabClickListener implements
		OnClickListener {
	final MainActivity activity;

	ActionBarTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Any other view id is ignored; each tab view needs at least one child, since
		// getChildCount() - 1 picks its last child.
		switch (view.getId()) {
		case R.id.actionbar_tab_left:
			activity.firstTabView.getChildAt(
					activity.firstTabView.getChildCount() - 1).setVisibility(
					View.VISIBLE);
			activity.secondTabView.getChildAt(
					activity.secondTabView.getChildCount() - 1).setVisibility(
					View.GONE);
			break;
		case R.id.actionbar_tab_right:
			activity.firstTabView.getChildAt(
					activity.firstTabView.getChildCount() - 1).setVisibility(
					View.GONE);
			activity.secondTabView.getChildAt(
					activity.secondTabView.getChildCount() - 1).setVisibility(
					View.VISIBLE);
			break;
		}
	}
}
