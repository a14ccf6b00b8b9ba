package com.obdato.mumsay.quanquan;

final class CommentPositionRunnable implements Runnable {

	final BlogDetailActivity activity;

	CommentPositionRunnable(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Opened from a comment link: fires the comment button tap once, then clears the flag.
		if(activity.isFromComment) {
			activity.reviewButton.performClick();
			activity.isFromComment = false;
		}
	}
}
