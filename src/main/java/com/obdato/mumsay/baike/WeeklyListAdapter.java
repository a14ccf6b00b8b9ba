/*
 * The adapter reads baike.weeklyList on every call and holds no copy, so its count and items
 * follow whatever list the page currently holds. Cells are plain centred TextViews built in code
 * and reused when the grid recycles them.
 */
package com.obdato.mumsay.baike;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.WeeklyVO;

/** The week entries of the page's weeklyList, one title (the key) per grid cell. */
final class WeeklyListAdapter extends BaseAdapter {
	final FragmentPageBaike2 baike;

	WeeklyListAdapter(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public int getCount() {
		return baike.weeklyList.size();
	}

	@Override
	public WeeklyVO getItem(int position) {
		return baike.weeklyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = new TextView(parent.getContext());
			view.setGravity(Gravity.CENTER);
			// Converts 12 dp to pixels. At density 2.0 this gives 24 px of top and bottom padding,
			// and at 1.33 it gives 15.96, which the int cast truncates to 15.
			int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
			view.setPadding(0, padding, 0, padding);
			view.setTextColor(parent.getResources().getColor(R.color.gray_444444));
			view.setBackgroundResource(R.drawable.common_item_bg_white_gray_selector);
		}
		view.setText(getItem(position).getKey());
		return view;
	}
}
