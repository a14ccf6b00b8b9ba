/*
 * Holds the five child views of one item_topic row; TopicListAdapter3.getView fills them once and
 * keeps the holder in the row's tag for reuse.
 */
package com.obdato.mumsay.quanquan;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 话题列表的ViewHolder
 *
 */
final class TopicViewHolder2 {
	
	ImageView image;
	ImageView recommendIcon;
	TextView titleText;
	TextView descText;
	TextView updateText;
	final TopicListAdapter3 adapter;
	
	TopicViewHolder2(TopicListAdapter3 paramTopicListAdapter3) {
		this.adapter = paramTopicListAdapter3;
	}

}
