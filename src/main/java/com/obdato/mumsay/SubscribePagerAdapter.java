/*
 * Builds the tabs and pages of the subscription manager: one tab for each entry in the activity's
 * tabTitles, each tab a recycled tab_top layout whose first child shows the title. Each page is a
 * new FragmentExpertSubscibe that gets its index through the Subscibe_type argument.
 */
package com.obdato.mumsay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.fragment.FragmentExpertSubscibe;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter;

public final class SubscribePagerAdapter extends IndicatorFragmentPagerAdapter {

	final ManagerSubscibeActivity activity;

	public SubscribePagerAdapter(ManagerSubscibeActivity managerSubscibeActivity, FragmentManager fm) {
		super(fm);
		activity = managerSubscibeActivity;
	}

	// Number of tabs
	@Override
	public final int getCount() {
		return activity.tabTitles.length;
	}

	// Tab view for the given position
	@Override
	public final View getViewForTab(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			// Inflated only when no view is offered for reuse; with attachToRoot false, the
			// container only supplies layout params.
			convertView = LayoutInflater.from(activity).inflate(R.layout.tab_top, container, false);
		}

		RelativeLayout childLayout = (RelativeLayout) convertView;
		// The layout's first child has to be a TextView, or this cast fails.
		TextView textView = (TextView) childLayout.getChildAt(0);
		// The modulo keeps the index inside tabTitles, so position 4 with 3 titles shows title 1.
		textView.setText(activity.tabTitles[position % activity.tabTitles.length]);
		textView.setPadding(80, 0, 80, 0);
		return convertView;
	}

	// Page fragment for the given position
	@Override
	public final Fragment getFragmentForPage(int position) {
		Fragment fragment = new FragmentExpertSubscibe();
		Bundle bundle = new Bundle();
		bundle.putInt("Subscibe_type", position);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public final int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as gone whenever the data set changes, so
		// the pages are created again.
		return FragmentPagerAdapter.POSITION_NONE;
	}
}
