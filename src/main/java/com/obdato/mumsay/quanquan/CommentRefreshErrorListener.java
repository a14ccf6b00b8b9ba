/*
 * Ends a failed comment refresh: after the shared error handling, it stops the pull-to-refresh
 * header and clears the activity's comments-loading flag.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class CommentRefreshErrorListener extends ApiErrorListener {

	final BlogDetailActivity activity;

	CommentRefreshErrorListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		activity.refreshView.onHeaderRefreshComplete();
		activity.loadingComments = false;
	}

}
