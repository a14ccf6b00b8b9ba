/*
 * On confirmation, deletes the parent click listener's blog by passing its id to the activity's
 * deleteBlog.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.ui.ConfirmCallback;

final class DeleteBlogConfirmListener implements ConfirmCallback {

	final DeleteBlogClickListener parent;

	DeleteBlogConfirmListener(DeleteBlogClickListener parent) {
		this.parent = parent;
	}

	public void onConfirm() {
		parent.activity.deleteBlog(parent.blog.getOoBlogId());
	}
}
