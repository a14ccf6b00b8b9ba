/*
 * Feeds a FragmentList's search suggestions to a list view, showing either history strings or hot
 * SearchItemVO entries depending on the fragment's listType. Every row uses one layout: a name
 * text with a 20dp icon on its left and a bottom divider shown only under the last row.
 */
package com.obdato.mumsay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.entity.SearchItemVO;
import com.obdato.mumsay.util.DensityUtil;

final class SearchAdapter extends BaseAdapter {
	final FragmentList list;

	SearchAdapter(FragmentList fragmentList) {
		this.list = fragmentList;
	}

	@Override
	public final int getCount() {
		// Any listType other than HISTORY counts the hot items.
		if (this.list.listType == SearchListType.HISTORY)
			return this.list.historyItems.size();
		return this.list.hotItems.size();
	}

	@Override
	public final Object getItem(int position) {
		// getItem always returns null and getItemId always 0, so callers must read the fragment's
		// lists by position themselves.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder viewHolder;
		SearchItemVO itemVO = null;
		String str = null;
		if (this.list.listType == SearchListType.HISTORY)
			str = (String) this.list.historyItems.get(position);
		else
			itemVO = (SearchItemVO) this.list.hotItems.get(position);

		// Rows are inflated once and recycled; the holder stored in the tag lets a reused view
		// skip findViewById.
		if (convertView == null) {
			convertView = View.inflate(this.list.getActivity(),
					R.layout.item_search_hot, null);
			viewHolder = new SearchViewHolder();
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_search_item_name);
			viewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
			convertView.setTag(viewHolder);
		}

		viewHolder = (SearchViewHolder) convertView.getTag();
		viewHolder.nameText
				.setText(this.list.listType == SearchListType.HOT ? itemVO
						.getMmLabelName() : str);
		if (this.list.listType == SearchListType.HOT) {
			// tagIcons is indexed by row position, so it needs at least as many entries as there
			// are hot items.
			Drawable topIcon = this.list.getResources().getDrawable(
					this.list.tagIcons[position]);
			topIcon.setBounds(0, 0,
					DensityUtil.dip2px(this.list.getActivity(), 20.0F),
					DensityUtil.dip2px(this.list.getActivity(), 20.0F));
			viewHolder.nameText.setCompoundDrawables(topIcon, null, null, null);
			// Only the last row shows the divider; e.g. with 5 hot items only position 4 does.
			// GONE is set explicitly because a recycled view may still have it visible.
			if (position == (this.list.hotItems.size() - 1))
				viewHolder.bottomLine.setVisibility(View.VISIBLE);
			else
				viewHolder.bottomLine.setVisibility(View.GONE);
		} else {
			Drawable topIcon = this.list.getResources().getDrawable(
					R.drawable.icon_history);
			topIcon.setBounds(0, 0,
					DensityUtil.dip2px(this.list.getActivity(), 20.0F),
					DensityUtil.dip2px(this.list.getActivity(), 20.0F));
			viewHolder.nameText.setCompoundDrawables(topIcon, null, null, null);
			if (position == (this.list.historyItems.size() - 1))
				viewHolder.bottomLine.setVisibility(View.VISIBLE);
			else
				viewHolder.bottomLine.setVisibility(View.GONE);
		}

		return convertView;
	}
}
