/*
 * On a successful like or unlike, updates the comment row in place: swaps the thumbs icon, moves
 * the shown count by one and records the new state on the comment.
 */
package com.obdato.mumsay.quanquan;

import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class CommentZanCallback extends ApiResponseListener {

	final CommentAdapter adapter;
	final TextView likeCountView;
	final int likeState;
	final BlogCommentVO comment;

	CommentZanCallback(CommentAdapter adapter, TextView likeCountView, int likeState, BlogCommentVO comment) {
		this.adapter = adapter;
		this.likeCountView = likeCountView;
		this.likeState = likeState;
		this.comment = comment;
	}

	public final boolean isSuccess(Object response) {
		if(super.isSuccess(response)) {
			// The count is read back from the view's text, so that text must be a plain integer or
			// parseInt throws.
			int count = Integer.parseInt(likeCountView.getText().toString());
			// likeState 1 adds a like, so a shown count of 4 becomes 5; any other value removes
			// one, so 4 becomes 3.
			if(likeState == 1) {
				likeCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, adapter.activity.getResources().getDrawable(R.drawable.icon_thumbs_small_pressed), null);
				count +=1;
			} else {
				likeCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, adapter.activity.getResources().getDrawable(R.drawable.icon_thumbs_small_selector), null);
				count -=1;
			}
			comment.setHashZan(likeState);
			likeCountView.setText(String.valueOf(count));
		}
		return super.isSuccess(response);
	}

}
