package com.obdato.mumsay.quanquan;

final class BlogInitRunnable implements Runnable {

	final BlogDetailActivity activity;

	BlogInitRunnable(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Any exception from initBlog is printed and swallowed, so run never throws.
		try{
			BlogDetailActivity.initBlog(activity);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
