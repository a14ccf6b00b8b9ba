/*
 * Feeds the detail activity's pageCount and flags to the label strip; each label is a centred
 * white TextView, reused through convertView and given new text on every bind.
 */
package com.obdato.mumsay.weekly;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.obdato.mumsay.UserSession;

/** The action bar's strip of page labels: "N周" per pregnancy week for type 2, the flags for type 3. */
final class GalleryAdapter extends BaseAdapter {
	final BreedWeeklyDetailActivity activity;

	GalleryAdapter(BreedWeeklyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageCount;
	}

	@Override
	public String getItem(int position) {
		// The type is read from the session on each call, and positions count from 0, so position
		// 0 is week 1; other types index flags directly, so flags needs at least pageCount
		// entries.
		if (UserSession.getInstance().getUserInfoVO().getMmUserType() == 2) {
			return (position + 1) + "周";
		}
		return activity.flags[position];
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
			// A fixed 56 dp width turned into pixels, e.g. 112 px at density 2.
			int width = (int) (56 * parent.getResources().getDisplayMetrics().density);
			view.setLayoutParams(new Gallery.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setGravity(Gravity.CENTER);
			view.setTextColor(Color.WHITE);
		}
		view.setText(getItem(position));
		return view;
	}
}
