/*
 * Click handler for a PopupWindow, bound to one comment and its list position: it dismisses the
 * popup, then asks CommentDetailActivity to delete that comment.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.PopupWindow;

import com.obdato.mumsay.entity.BlogCommentVO;

final class DeleteClickListener implements View.OnClickListener {

    final CommentDetailActivity activity;

    final PopupWindow popupWindow;

    final BlogCommentVO comment;

    final int position;

    DeleteClickListener(CommentDetailActivity activity, PopupWindow popupWindow, BlogCommentVO comment, int position) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.comment = comment;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        // Dismissed first, so the popup is closed before the delete call starts.
        popupWindow.dismiss();
        activity.deleteComment(comment, position);
    }
}
