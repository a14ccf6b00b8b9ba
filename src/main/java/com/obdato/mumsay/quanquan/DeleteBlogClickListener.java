/*
 * Asks for confirmation before deleting a follow-up blog post; the delete call happens only
 * through the confirm callback.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.ui.DialogHelper;

final class DeleteBlogClickListener implements View.OnClickListener {

	final BlogDetailActivity activity;
	final BlogVO blog;

	DeleteBlogClickListener(BlogDetailActivity activity, BlogVO blog) {
		this.activity = activity;
		this.blog = blog;
	}

	public final void onClick(View view) {
		// The confirm callback gets this listener so it can reach the activity and the blog.
		DialogHelper.showConfirm(activity, "提醒", "确定删除此续帖？", "确定", "取消", new DeleteBlogConfirmListener(this));
	}
}
