/*
 * Sends a tap on a comment row to the adapter's toggleCommentZan with that row's comment; the
 * holder is kept only to reach its text view.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;

final class ReplyViewClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;
	final CommentViewHolder holder;

	ReplyViewClickListener(CommentAdapter adapter, BlogCommentVO comment, CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	/**
	 * The holder's replyText view is passed to toggleCommentZan along with the comment.
	 */
	public final void onClick(View view) {
		CommentAdapter.toggleCommentZan(adapter, comment, holder.replyText);
	}
}
