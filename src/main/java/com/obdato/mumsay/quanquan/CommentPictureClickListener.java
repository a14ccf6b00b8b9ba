/*
 * Opens the parent comment's picture in a viewer dialog when clicked.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

import java.util.ArrayList;
import java.util.List;

final class CommentPictureClickListener implements View.OnClickListener {

    final CommentDetailActivity activity;

    CommentPictureClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        List<String> list = new ArrayList<String>();
        // The dialog takes a list and a start index, so the single picture is wrapped in a
        // one-element list and shown at index 0.
        list.add(activity.parentComment.getOoCommentPic());
        UIDialogUtil uiDialogUtil = new UIDialogUtil();
        uiDialogUtil.show(activity, list, 0);
    }
}
