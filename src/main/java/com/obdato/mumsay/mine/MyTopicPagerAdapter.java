/*
 * Feeds the topic activity's pager with one page per title. Every page is a new FragmentMyTopic
 * told its position, and every tab is a tab_top view showing the matching title.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter;

final class MyTopicPagerAdapter extends IndicatorFragmentPagerAdapter {

	final MyTopicActivity activity;

	public MyTopicPagerAdapter(MyTopicActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so each page is rebuilt whenever the data set is
		// notified as changed.
		return -2;
	}

	@Override
	public int getCount() {
		return activity.titles.length;
	}

	@Override
	public Fragment getFragmentForPage(int pos) {
		FragmentMyTopic fragment = new FragmentMyTopic();
		Bundle bundle = new Bundle();
		// The position in fragmentIndex, for example 1 for the second tab, is the only argument
		// separating one page's fragment from another.
		bundle.putInt("fragmentIndex", pos);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tab_top, container, false);
		}
		// tab_top's root must be a RelativeLayout whose first child is a TextView, or this cast
		// fails.
		TextView textView = (TextView) ((RelativeLayout) convertView).getChildAt(0);
		textView.setText(activity.titles[position % activity.titles.length]);
		textView.setPadding(20, 0, 20, 0);
		return convertView;
	}
}
