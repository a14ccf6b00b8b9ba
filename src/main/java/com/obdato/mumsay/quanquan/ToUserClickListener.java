/*
 * Opens the personal page of the user a comment is addressed to, read from getMmToUserId, unless
 * that user is the one logged in.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.personal.PersonalActivity;

final class ToUserClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;

	ToUserClickListener(CommentAdapter adapter, BlogCommentVO comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		// The target id is compared as text with the session user's id; a match makes the tap do
		// nothing, and otherwise the same id goes in the "ooUserId" extra.
		if(!UserSession.getInstance().getUserVO().getMmUserId().equals((comment.getMmToUserId())+"")) {
			Intent intent = new Intent(adapter.activity, PersonalActivity.class);
			intent.putExtra("ooUserId", comment.getMmToUserId());
			adapter.activity.startActivity(intent);
		}
	}
}
