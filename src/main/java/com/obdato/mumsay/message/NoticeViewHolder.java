/*
 * Holds the child views of one notification row so that recycled rows skip repeated lookups.
 */
package com.obdato.mumsay.message;

import android.view.View;
import android.widget.TextView;

final class NoticeViewHolder {
	
	final NoticeListAdapter adapter;
	
	NoticeViewHolder(NoticeListAdapter adapter) {
		this.adapter = adapter;
	}
	
	View topView;
	View bottomView;
	TextView titleView;
	TextView contentView;
	TextView timeView;
}
