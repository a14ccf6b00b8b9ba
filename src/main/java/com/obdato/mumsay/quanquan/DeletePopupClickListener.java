/*
 * Click handler for a PopupWindow bound to a comment, a reply comment and a position: it dismisses
 * the popup, then passes all three with its adapter to the static CommentAdapter.deleteComment.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.PopupWindow;

import com.obdato.mumsay.entity.BlogCommentVO;

final class DeletePopupClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final PopupWindow popupWindow;
	final BlogCommentVO comment;
	final BlogCommentVO replyComment;
	final int position;

	DeletePopupClickListener(CommentAdapter adapter, PopupWindow popupWindow, BlogCommentVO comment, BlogCommentVO replyComment, int position) {
		this.adapter = adapter;
		this.popupWindow = popupWindow;
		this.comment = comment;
		this.replyComment = replyComment;
		this.position = position;
	}

	public final void onClick(View view) {
		popupWindow.dismiss();
		CommentAdapter.deleteComment(adapter, comment, replyComment, position);
	}
}
