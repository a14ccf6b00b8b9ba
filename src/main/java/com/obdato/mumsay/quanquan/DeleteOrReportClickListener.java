/*
 * Deletes or reports a comment, depending on the label of the row's delete button.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.ui.DialogHelper;

final class DeleteOrReportClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final CommentViewHolder holder;
	final BlogCommentVO comment;
	final int position;

	DeleteOrReportClickListener(CommentAdapter adapter, CommentViewHolder holder, BlogCommentVO comment, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View view) {
		// The button's text decides the action: "删除" asks to confirm a delete, and any other label
		// opens the report screen.
		if(holder.deleteButton.getText().toString().equals("删除")) {
			DialogHelper.showConfirm(adapter.activity, "提醒", "确定删除这个评论？", "确定", "取消", new DeleteConfirmListener(this));
		} else {
			Intent intent = new Intent(adapter.activity, ReportActivity.class);
			// The report screen gets opinionType 3 and the comment id turned into text.
			intent.putExtra("opinionType", 3);
			intent.putExtra("reportId", comment.getOoCommentId()+"");
			adapter.activity.startActivity(intent);
		}
	}
}
