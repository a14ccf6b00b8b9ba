/*
 * Applies a successful comment delete to the list: it removes the item, refreshes the adapter,
 * lowers the activity's comment count and shows a toast.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class DeleteCommentListener extends ApiResponseListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;
	final int position;

	DeleteCommentListener(CommentAdapter adapter, BlogCommentVO comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final boolean isSuccess(Object response) {
		if(super.isSuccess(response)) {
			// A non-null comment means position indexes that comment's getAllBackInfo list; a null
			// one means it indexes the adapter's top-level comments.
			if(comment != null) {
				comment.getAllBackInfo().remove(position);
			} else {
				adapter.comments.remove(position);
			}
			// When no top-level comments remain, the load-more footer is removed.
			if(adapter.comments.size() == 0) {
				((BlogDetailActivity)adapter.activity).removeLoadMoreFooter();
			}
			adapter.notifyDataSetChanged();
			((BlogDetailActivity)adapter.activity).decreaseCommentCount(comment != null);
			ToastHelper.showToast(adapter.activity, "删除成功");
		}
		return super.isSuccess(response);
	}

}
