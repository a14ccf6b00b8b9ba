/*
 * Holds one topic row's three text views, cached as the row's tag.
 */
package com.obdato.mumsay.mine;

import android.widget.TextView;

final class TopicViewHolder {
	
	TopicViewHolder(TopicAdapter adapter) {
		this.adapter = adapter;
	}

	final TopicAdapter adapter;
	
	TextView topicText;

	TextView commentText;

	TextView visitText;

}
