/*
 * Opens the personal page of a comment's author when tapped, passing the author id under
 * "ooUserId", unless the author is the logged-in user.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.personal.PersonalActivity;

final class AuthorClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;

	AuthorClickListener(CommentAdapter adapter, BlogCommentVO comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		// The author id is turned into text and compared with the session user's id; when they
		// match, the tap does nothing.
		if(!UserSession.getInstance().getUserVO().getMmUserId().equals((comment.getMmUserId())+"")) {
			Intent intent = new Intent(adapter.activity, PersonalActivity.class);
			intent.putExtra("ooUserId", comment.getMmUserId());
			adapter.activity.startActivity(intent);
		}
	}
}
