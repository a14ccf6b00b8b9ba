/*
 * Forwards a click to the activity's praise action for the parent comment, passing the text view
 * this listener was built with.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.TextView;

final class CommentPraiseClickListener implements View.OnClickListener {

    final CommentDetailActivity activity;

    final TextView textView;

    CommentPraiseClickListener(CommentDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // Always acts on parentComment, not on a reply row.
        activity.praiseComment(activity.parentComment, textView);
    }
}
