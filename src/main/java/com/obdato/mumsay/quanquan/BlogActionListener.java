package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.util.DismissCallback;

final class BlogActionListener implements DismissCallback {

	final BlogDetailActivity activity;

	BlogActionListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reopens the comment input every time the dismiss callback fires.
	 */
	public final void onDismissed() {
		activity.openCommentInput();
	}
}
