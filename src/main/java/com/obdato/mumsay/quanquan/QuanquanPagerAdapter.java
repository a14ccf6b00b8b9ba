/*
 * Supplies the tabs of the quanquan page: the tab count and each tab's title come from the page's
 * tabTitles, and every call creates a fresh fragment for the position. Position 0 gets a
 * FragmentQuanzi, and every other position gets a FragmentBlog set up through an arguments bundle.
 */
package com.obdato.mumsay.quanquan;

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

/**
 * 圈圈页面各标签页的适配器：第0页为圈子，其余为按不同条件展示的帖子列表
 */
final class QuanquanPagerAdapter extends IndicatorFragmentPagerAdapter {
	final FragmentPageQuanquan page;

	public QuanquanPagerAdapter(FragmentPageQuanquan paramPageQuanquan,
			FragmentManager paramFragmentManager) {
		super(paramFragmentManager);
		page = paramPageQuanquan;
	}

	@Override
	public int getCount() {
		return page.tabTitles.length;
	}

	@Override
	public Fragment getFragmentForPage(int paramInt) {
		BaseFragment localBaseFragment;
		// Positions map as follows: 1 gets orderType 1, 2 gets orderType 2, and 3 and above get
		// isMyFoucs 1 with no orderType.
		if (paramInt == 0) {
			localBaseFragment = new FragmentQuanzi();
		} else {
			FragmentBlog localFragmentBlog = new FragmentBlog();
			localBaseFragment = localFragmentBlog;
			Bundle localBundle = new Bundle();
			if (paramInt == 1) {
				localBundle.putInt("orderType", 1);
				localFragmentBlog.setArguments(localBundle);
				return localBaseFragment;
			}
			if (paramInt == 2) {
				localBundle.putInt("orderType", 2);
				localFragmentBlog.setArguments(localBundle);
				return localBaseFragment;
			}
			localBundle.putInt("isMyFoucs", 1);
			localFragmentBlog.setArguments(localBundle);
		}
		return localBaseFragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so on a data-set change the pager drops every current
		// page and asks for new fragments.
		return -2;
	}

	/**
	 * 获得第position个标签页的视图，然后将视图中的文本设置为标题，并且给定两侧的间隔
	 */
	@Override
	public View getViewForTab(int position, View convertView,
			ViewGroup paramViewGroup) {
		View tabView = convertView;
		if (convertView == null) {
			tabView = LayoutInflater.from(page.getActivity()).inflate(R.layout.tab_top, paramViewGroup, false);
		}
		// The tab layout's root must be a RelativeLayout whose first child is the TextView; a
		// recycled convertView only has its text and padding reset.
		TextView tabText = (TextView) ((RelativeLayout) tabView).getChildAt(0);
		// The modulo keeps the index inside tabTitles, for example position 5 with 4 titles shows
		// title 1.
		tabText.setText(page.tabTitles[(position % page.tabTitles.length)]);
		// These are raw pixels, not dp.
		tabText.setPadding(20, 0, 20, 0);
		return tabView;
	}
}
