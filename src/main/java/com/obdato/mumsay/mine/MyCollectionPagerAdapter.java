/*
 * Feeds the collection activity's pager with pageCount pages. Page 2 gets a
 * FragmentBlogCollection, and every other page gets a FragmentCollection told its own position.
 * Each created fragment is appended to the activity's fragments list. Building page 0 also
 * switches the activity to page 0, so the first page is selected as soon as it exists.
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
import com.obdato.mumsay.fragment.BaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter;

final class MyCollectionPagerAdapter extends IndicatorFragmentPagerAdapter {

	final MyCollectionActivity activity;

	public MyCollectionPagerAdapter(MyCollectionActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so pages are recreated on each data-set change.
		return -2;
	}

	@Override
	public int getCount() {
		// The count comes from pageCount, not titles.length. Titles are indexed modulo their
		// length, so the two may differ.
		return activity.pageCount;
	}

	@Override
	public Fragment getFragmentForPage(int pos) {
		BaseFragment fragment = null;
		if (pos == 2) {
			fragment = new FragmentBlogCollection();
		} else {
			fragment = new FragmentCollection();
			Bundle bundle = new Bundle();
			// fragmentIndex passes the page position, for example 0 or 1, into the fragment's
			// arguments.
			bundle.putInt("fragmentIndex", pos);
			fragment.setArguments(bundle);
		}
		// Every call appends, so the list grows each time any page's fragment is created,
		// including when a page is rebuilt.
		activity.fragments.add(fragment);
		if (pos == 0) {
			MyCollectionActivity.switchPage(activity, 0);
		}
		return fragment;
	}
	
	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tab_top, container, false);
		}
		TextView textView = (TextView) ((RelativeLayout) convertView).getChildAt(0);
		// The modulo wraps positions past the end of titles, for example position 4 with three
		// titles shows titles[1].
		textView.setText(activity.titles[position % activity.titles.length]);
		textView.setPadding(20, 0, 20, 0);
		return convertView;
	}
}
