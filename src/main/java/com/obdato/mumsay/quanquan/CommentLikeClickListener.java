package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;

final class CommentLikeClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;
	final BlogCommentVO replyComment;
	final int position;

	CommentLikeClickListener(CommentAdapter adapter, BlogCommentVO comment, BlogCommentVO replyComment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.replyComment = replyComment;
		this.position = position;
	}

	/**
	 * The tapped view goes to showCommentPopup with the comment, reply and position of that row.
	 */
	public final void onClick(View view) {
		CommentAdapter.showCommentPopup(adapter, view, comment, replyComment, position);
	}

}
