/*
 * Handles the report action in a comment's popup menu: it closes the popup, then opens
 * ReportActivity with the comment's id and the report type.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.obdato.mumsay.entity.BlogCommentVO;

final class ReportClickListener implements View.OnClickListener {

    final CommentDetailActivity activity;

    final PopupWindow popupWindow;

    final BlogCommentVO comment;

    ReportClickListener(CommentDetailActivity activity, PopupWindow popupWindow, BlogCommentVO comment) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("opinionType", 3);// 意见反馈类型，3代表评论举报
        // The id is passed as a String built by concatenation, so ReportActivity must read it with
        // getStringExtra.
        intent.putExtra("reportId", comment.getOoCommentId() + "");
        activity.startActivity(intent);
    }


}
