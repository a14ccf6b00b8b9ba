/*
 * Feeds the profile pager a fragment and a tab view for each entry of tabTitles. Each fragment
 * receives the viewed user's id through its arguments.
 */
package com.obdato.mumsay.personal;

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
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.mine.FragmentMyTopic;
import com.obdato.mumsay.quanquan.FragmentBlog;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter;

final class PersonalPagerAdapter extends
		IndicatorFragmentPagerAdapter {

	private PersonalActivity activity;

	public PersonalPagerAdapter(PersonalActivity activity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Three titles give three pages, which matches the three cases below.
		return activity.tabTitles.length;
	}

	@Override
	public Fragment getFragmentForPage(int position) {
		// Positions outside 0 to 2 fall through the switch, so this null is returned.
		BaseFragment fragment = null;
		switch (position) {
		case 0:
			fragment = new FragmentBlog();
			Bundle blogArgs = new Bundle();
			// Only the first page's fragment gets this flag, in addition to ooUserId.
			blogArgs.putInt("isPersonalHome", 1);
			blogArgs.putString("ooUserId", activity.userId);
			fragment.setArguments(blogArgs);
			break;

		case 1:
			fragment = new FragmentVote();
			Bundle voteArgs = new Bundle();
			voteArgs.putString("ooUserId", activity.userId);
			fragment.setArguments(voteArgs);
			break;

		case 2:
			fragment = new FragmentMyTopic();
			Bundle topicArgs = new Bundle();
			topicArgs.putString("ooUserId", activity.userId);
			// The third page also gets a fixed fragmentIndex of 0.
			topicArgs.putInt("fragmentIndex", 0);
			fragment.setArguments(topicArgs);
			break;
		}
		return fragment;
	}

	@Override
	public View getViewForTab(int position, View convertView,
			ViewGroup container) {
		// Inflates tab_top only when there is no view to reuse. Either way, the root must be a
		// RelativeLayout whose first child is a TextView.
		if (convertView == null) {
			convertView = LayoutInflater.from(
					activity.getApplicationContext()).inflate(
					R.layout.tab_top, container, false);
		}
		RelativeLayout v = (RelativeLayout) convertView;

		TextView textView = (TextView) v.getChildAt(0);
		// The modulo keeps the index in range; for example, position 4 with three titles reads
		// index 1.
		textView.setText(activity.tabTitles[position
				% activity.tabTitles.length]);
		textView.setPadding(20, 0, 20, 0);
		return convertView;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so after a data change the pager treats every page as
		// gone and rebuilds it.
		return -2;
	}

}
