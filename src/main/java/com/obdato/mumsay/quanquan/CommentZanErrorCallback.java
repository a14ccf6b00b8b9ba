/*
 * Error callback holding a CommentAdapter; because only the base handling runs, the like count
 * text, icon and comment's like state stay unchanged on failure.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Error callback that leaves all handling to ApiErrorListener.
 */
final class CommentZanErrorCallback extends ApiErrorListener {

	final CommentAdapter adapter;

	CommentZanErrorCallback(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}

}
