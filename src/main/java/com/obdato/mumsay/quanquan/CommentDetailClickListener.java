/*
 * Opens the comment detail screen for the tapped comment, passing the whole comment object in the
 * intent.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;

final class CommentDetailClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;

	CommentDetailClickListener(CommentAdapter adapter, BlogCommentVO comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, CommentDetailActivity.class);
		// putExtra takes this object only because its class is Serializable or Parcelable, so a
		// change to the comment class must keep that.
		intent.putExtra("commentVo", comment);
		adapter.activity.startActivity(intent);
	}
}
