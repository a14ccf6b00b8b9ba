/*
 * Caches the views of one comment row; the delete-or-report listener reads deleteButton from it
 * and the reply-view listener reads replyText.
 */
package com.obdato.mumsay.quanquan;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class CommentViewHolder {

	CircularImage avatarImage;
	ImageView avatarView;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView likeText;
	Button deleteButton;
	TextView replyText;
	LinearLayout replyLayout;
	ImageView picView;
	final CommentAdapter adapter;

	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}

}
