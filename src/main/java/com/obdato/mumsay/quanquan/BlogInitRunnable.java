package com.obdato.mumsay.quanquan;

final class BlogInitRunnable implements Runnable {

	final BlogDetailActivity activity;

	BlogInitRunnable(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Any exception from uploadCommentPic is printed and swallowed, so run never throws.
		try{
			BlogDetailActivity.uploadCommentPic(activity);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
