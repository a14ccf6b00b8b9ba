/*
 * Opens the comment input aimed at the tapped comment when the user is logged in; otherwise it
 * starts login and nothing is posted.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;

final class ReplyClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;

	ReplyClickListener(CommentAdapter adapter, BlogCommentVO comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		// The adapter's activity is cast here, so the adapter must belong to a BlogDetailActivity.
		if(((BlogDetailActivity)adapter.activity).isUserLand()) {
			((BlogDetailActivity)adapter.activity).showCommentInput(comment);
		} else {
			((BlogDetailActivity)adapter.activity).startActivityForLogin(new Intent());
		}
	}

}
