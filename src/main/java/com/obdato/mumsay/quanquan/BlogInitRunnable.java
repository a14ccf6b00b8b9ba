package com.obdato.mumsay.quanquan;

final class BlogInitRunnable implements Runnable {

	final BlogDetailActivity activity;

	BlogInitRunnable(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Any exception from uploadCommentPic is printed and reported as a failed upload (5), so
		// run never throws and the user is told.
		try{
			BlogDetailActivity.uploadCommentPic(activity);
		}catch(Exception e) {
			e.printStackTrace();
			activity.handler.obtainMessage(5).sendToTarget();
		}
	}
}
