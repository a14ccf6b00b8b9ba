/*
 * Click listener for a reply row's content, built on each bind with that row's comment and
 * position.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.entity.BlogCommentVO;

final class CommentReplyItemClickListener implements View.OnClickListener {
    final CommentReplyAdapter adapter;
    final BlogCommentVO comment;
    final int position;

    CommentReplyItemClickListener(CommentReplyAdapter adapter, BlogCommentVO comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Reaches the activity through the adapter and asks it to show the reply popup, passing
        // the clicked view.
        adapter.activity.showReplyPopup(v, comment, position);
    }
}
