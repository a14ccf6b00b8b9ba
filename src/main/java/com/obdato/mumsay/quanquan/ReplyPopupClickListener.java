/*
 * Handles the reply button in a comment's action popup. It closes the popup, then either shows the
 * reply input for that comment or sends the user to log in.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.obdato.mumsay.entity.BlogCommentVO;

final class ReplyPopupClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final PopupWindow popupWindow;
    final BlogCommentVO comment;

    ReplyPopupClickListener(CommentAdapter adapter, PopupWindow popupWindow, BlogCommentVO comment) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        // adapter.activity must be a BlogDetailActivity here; any other activity makes these casts
        // throw ClassCastException.
        if (((BlogDetailActivity) adapter.activity).isUserLand()) {
            // 回复
            ((BlogDetailActivity) adapter.activity).showCommentInput(comment);
        } else {
            ((BlogDetailActivity) adapter.activity).startActivityForLogin(new Intent());
        }
    }
}
