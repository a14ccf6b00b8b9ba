/*
 * Holds the views of one vote row together with the owning list adapter. The adapter is set once
 * at construction; the view fields stay null here and are assigned from outside.
 */
package com.obdato.mumsay.discover;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

// ViewHolder 优化
final class VoteItemHolder {
	View itemView;
	CircularImage avatar;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView countText;
	Button button1;
	Button button2;
	LinearLayout layout1;
	LinearLayout layout2;
	TextView tagText;
	final VoteListAdapter adapter;

	VoteItemHolder(VoteListAdapter adapter) {
		this.adapter = adapter;
	}
}
