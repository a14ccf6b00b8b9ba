/*
 * Feeds the blog activity's pager with one tab per entry in the activity's titles array. Each page
 * gets a newly built fragment, and each tab gets a view inflated from tab_top whose first child
 * shows the title. The titles array is owned by the activity and read again on every count and tab
 * call.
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
import com.obdato.mumsay.quanquan.FragmentBlog;
import com.obdato.mumsay.quanquan.FragmentBlogMyJoined;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter;

final class MyBlogPagerAdapter extends IndicatorFragmentPagerAdapter {

	final MyBlogActivity activity;

	public MyBlogPagerAdapter(MyBlogActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so every page is treated as changed and rebuilt after
		// a data-set change.
		return -2;
	}

	@Override
	public int getCount() {
		return activity.titles.length;
	}

	@Override
	public Fragment getFragmentForPage(int pos) {
		BaseFragment fragment = null;
		// Page 0 is a FragmentBlog whose arguments are orderType 2 and isMyNote 1, while page 1 is
		// a FragmentBlogMyJoined with no arguments.
		switch (pos) {
		case 0:
			Bundle bundle = new Bundle();
			fragment = new FragmentBlog();
			bundle.putInt("orderType", 2);
			bundle.putInt("isMyNote", 1);
			fragment.setArguments(bundle);
			break;
		case 1:
			fragment = new FragmentBlogMyJoined();
			break;
		// Any position other than 0 or 1 yields null, so titles must not hold more than two
		// entries.
		default:
			break;
		}
		return fragment;
	}
	
	@Override
	public View getViewForTab(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tab_top, container, false);
		}
		// The cast requires tab_top's root to be a RelativeLayout whose first child is a TextView;
		// a recycled convertView is reused as it is.
		TextView textView = (TextView) ((RelativeLayout) convertView).getChildAt(0);
		// The modulo keeps the index inside titles: with two titles, position 3 shows titles[1].
		textView.setText(activity.titles[position % activity.titles.length]);
		textView.setPadding(20, 0, 20, 0);
		return convertView;
	}
}
