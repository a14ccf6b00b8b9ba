/*
 * Shows a comment's single attached picture in the image viewer dialog when tapped.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.util.UIDialogUtil;

import java.util.ArrayList;
import java.util.List;

final class CommentPicClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final BlogCommentVO comment;

	CommentPicClickListener(CommentAdapter adapter, BlogCommentVO comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		// The viewer takes a list, so the one picture is wrapped in a one-item list and opened at
		// index 0.
		List<String> commentPics = new ArrayList<String>();
		commentPics.add(comment.getOoCommentPic());
		new UIDialogUtil().show(adapter.activity, commentPics, 0);
	}
}
