/*
 * Adapter for the home page's special-topic gallery, drawing its entries from the fragment's
 * specialList. It reports an almost endless count and wraps every position back onto the list, so
 * the gallery can keep scrolling round. Each row shows a topic's title and vertical picture.
 * Inflating a new row also recomputes the fragment's imageHeightOnScreen.
 */
package com.obdato.mumsay.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.volley.RequestManager;

final class AdapterAd extends BaseAdapter {
	final FragmentHomeBody body;
	
	AdapterAd(FragmentHomeBody body) {
		this.body = body;
	}
	
	@Override
	public int getCount() {
		// This huge count lets the gallery scroll in either direction as if endless; getView folds
		// each position into the real list.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The modulo wraps the position: with 3 specials, position 7 shows item 1. specialList
		// must hold at least one item, since a modulo by zero throws.
		position = position % body.specialList.size();
		SpecialVO special = body.specialList.get(position);
		if (convertView == null) {
			SpecialViewHolder holder = new SpecialViewHolder();
			convertView = View.inflate(body.getActivity(), R.layout.gallery_special_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_special_img);
			holder.title = (TextView) convertView.findViewById(R.id.tv_special_title);
			// Multiplies before dividing to keep integer precision, e.g. 380 * 1080 / 750 = 547.
			// It is only recomputed when a row is inflated.
			body.imageHeightOnScreen = (body.designHeight * ScreenUtil.getScreenWidth(body.getActivity()))/body.designWidth;
			convertView.setTag(holder);
		}
		// Reused rows carry their holder as the view tag, so findViewById runs only when a row is
		// first inflated.
		SpecialViewHolder holder = (SpecialViewHolder)convertView.getTag();
		holder.title.setText(special.getMmSpecialTitle());
		RequestManager.loadImage(special.getMmVertPic(), holder.image, R.drawable.default_img_345x460, R.drawable.default_img_345x460);
		return convertView;
	}

	
}
