package com.obdato.mumsay.quanquan;

final class ScrollToCommentRunnable implements Runnable {

	final BlogDetailActivity activity;

	ScrollToCommentRunnable(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Fires the comment button tap, then calls resetScrollToComment.
		if(activity.scrollToComment) {
			activity.commentButton.performClick();
			BlogDetailActivity.resetScrollToComment(activity);
		}
	}
}
