/*
 * Caches one message row's child views and is stored as the row's tag, so MessageAdapter can
 * rebind a recycled row without looking the views up again.
 */
package com.obdato.mumsay.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class MessageViewHolder {
	
	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	final MessageAdapter adapter;
	
	View topView;

	View bottomView;

	CircularImage iconView;

	TextView titleView;

	TextView contentView;

	TextView timeView;

	ImageView imageView;
	
}
