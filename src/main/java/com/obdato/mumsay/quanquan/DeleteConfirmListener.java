/*
 * On confirmation, deletes the parent's comment at its position; the null third argument passes no
 * second comment.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.ui.ConfirmCallback;

final class DeleteConfirmListener implements ConfirmCallback {

	final DeleteOrReportClickListener parent;

	DeleteConfirmListener(DeleteOrReportClickListener parent) {
		this.parent = parent;
	}

	public void onConfirm() {
		CommentAdapter.deleteComment(parent.adapter, parent.comment, null, parent.position);
	}
}
