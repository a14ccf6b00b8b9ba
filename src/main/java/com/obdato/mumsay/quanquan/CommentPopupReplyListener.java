/*
 * Handles the reply choice in a comment popup: closes the popup, then opens reply input for the
 * chosen comment, or the login flow when no user is logged in.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.obdato.mumsay.entity.BlogCommentVO;

final class CommentPopupReplyListener implements View.OnClickListener {

    final CommentDetailActivity activity;

    final PopupWindow popupWindow;

    final BlogCommentVO comment;

    CommentPopupReplyListener(CommentDetailActivity activity, PopupWindow popupWindow, BlogCommentVO comment) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.comment = comment;
    }


    @Override
    public final void onClick(View v) {
        // Dismissed first, so the popup closes on both branches.
        popupWindow.dismiss();
        if (activity.isUserLand()) {
            activity.showReplyInput(comment);
        } else {
            Intent intent = new Intent();
            activity.startActivityForLogin(intent);
        }
    }
}
