/*
 * Holds the child views of one message row so that a recycled row can be rebound without looking
 * them up again.
 */
package com.obdato.mumsay.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class MessageViewHolder {
	
	final MessageListAdapter adapter;
	
	MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
	
	View topView;
	View bottomView;
	CircularImage icon;
	TextView titleView;
	TextView contentView;
	TextView timeView;
	ImageView imageView;
}
