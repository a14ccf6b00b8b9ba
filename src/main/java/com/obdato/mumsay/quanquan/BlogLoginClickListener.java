package com.obdato.mumsay.quanquan;

import android.content.Intent;

import com.obdato.mumsay.SimpleCallback;

final class BlogLoginClickListener implements SimpleCallback {

	final BlogDetailActivity activity;

	BlogLoginClickListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The blog is followed only when logged in; otherwise login starts and nothing is sent.
	 */
	public final void execute() {
		if(activity.isUserLand()) {
			BlogDetailActivity.followBlog(activity);
		} else {
			activity.startActivityForLogin(new Intent());
		}
	}
}
