/*
 * Applies a successful like or unlike of a comment on the detail screen. It reads the current
 * count from the TextView, changes it by one, swaps the thumb icon and records the new state on
 * the comment.
 */
package com.obdato.mumsay.quanquan;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class PraiseCommentListener extends ApiResponseListener {

    final CommentDetailActivity activity;

    final TextView textView;

    final int isLike;

    final BlogCommentVO comment;

    PraiseCommentListener(CommentDetailActivity activity, TextView textView, int isLike, BlogCommentVO comment) {
        this.activity = activity;
        this.textView = textView;
        this.isLike = isLike;
        this.comment = comment;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            // The count comes from the displayed text, so the text must hold a plain integer; for
            // example, "5" becomes 6 on a like.
            int tempZan = Integer.parseInt(textView.getText().toString());
            Drawable dra;
            if (isLike == 1) {
                dra = activity.getResources().getDrawable(R.drawable.icon_thumbs_small_pressed);
                tempZan++;
            } else {
                dra = activity.getResources().getDrawable(R.drawable.icon_thumbs_small_selector);
                tempZan--;
            }
            // The icon goes in the right-hand drawable slot.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null);

            comment.setHashZan(isLike);
            textView.setText(String.valueOf(tempZan));
        }
        return super.isSuccess(response);
    }
}
