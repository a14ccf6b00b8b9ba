/*
 * Feeds the vote activity's pager with one FragmentVote per title. Each fragment is told its
 * position and the fragmentType value fragmentTypeMyvote, and each tab is a tab_top view showing
 * the matching title.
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
import com.obdato.mumsay.discover.FragmentVote;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter;

final class MyVotePagerAdapter extends IndicatorFragmentPagerAdapter {

	final MyVoteActivity activity;

	public MyVotePagerAdapter(MyVoteActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, which makes the pager rebuild each page after a
		// data-set change.
		return -2;
	}

	@Override
	public int getCount() {
		return activity.titles.length;
	}

	@Override
	public Fragment getFragmentForPage(int pos) {
		FragmentVote fragment = new FragmentVote();
		Bundle bundle = new Bundle();
		bundle.putInt("fragmentIndex", pos);
		// All pages share the same fragmentType string; only fragmentIndex, for example 0 or 1,
		// differs between them.
		bundle.putString("fragmentType", "fragmentTypeMyvote");
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tab_top, container, false);
		}
		TextView textView = (TextView) ((RelativeLayout) convertView).getChildAt(0);
		// With two titles, position 2 wraps to titles[0] through the modulo.
		textView.setText(activity.titles[position % activity.titles.length]);
		textView.setPadding(20, 0, 20, 0);
		return convertView;
	}
}
