/*
 * Builds the calendar grid's cells from the calendar activity's userType, weekLabels and
 * dateLabel; each cell is a padded TextView reused through convertView and fully recoloured on
 * every bind.
 */
package com.obdato.mumsay.weekly;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.R;

/**
 * The calendar's cells: pregnancy weeks 1 to 40 for type 2, the 28 weekLabels (1周 … 24月) for
 * type 3. The cell of the selected date (dateLabel) is marked.
 */
final class WeekGridAdapter extends BaseAdapter {
	final BreedWeeklyCalendarActivity activity;

	WeekGridAdapter(BreedWeeklyCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Type 2 has exactly 40 cells; any other type has one per weekLabels entry.
		return activity.userType == 2 ? 40 : activity.weekLabels.length;
	}

	@Override
	public String getItem(int position) {
		// For type 2 the item is the bare week number, e.g. position 0 gives "1".
		return activity.userType == 2 ? (position + 1) + "" : activity.weekLabels[position];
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
			int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
			view.setPadding(0, padding, 0, padding);
		}
		String label = getItem(position);
		// The 周 suffix is added only for display, so for type 2 the match below needs dateLabel to
		// hold the bare number, e.g. "12", and for type 3 the full label.
		view.setText(activity.userType == 2 ? label + "周" : label);
		boolean selected = label.equals(activity.dateLabel);
		// Both colours are set on every bind, so a reused cell never keeps the previous cell's
		// highlight.
		view.setBackgroundColor(parent.getResources().getColor(selected ? R.color.purple : R.color.white));
		view.setTextColor(parent.getResources().getColor(selected ? R.color.white : R.color.gray_444444));
		return view;
	}
}
