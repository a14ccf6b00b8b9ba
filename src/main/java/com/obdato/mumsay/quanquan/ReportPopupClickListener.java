/*
 * Handles the report button in a comment's action popup. It closes the popup and opens
 * ReportActivity for that comment.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.obdato.mumsay.entity.BlogCommentVO;

final class ReportPopupClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final PopupWindow popupWindow;
    final BlogCommentVO comment;

    ReportPopupClickListener(CommentAdapter adapter, PopupWindow popupWindow, BlogCommentVO comment) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        Intent intent = new Intent(adapter.activity, ReportActivity.class);
        // ReportActivity reads reportId with getStringExtra, hence the id is turned into a String
        // here; opinionType 3 becomes the reportType it submits.
        intent.putExtra("opinionType", 3);
        intent.putExtra("reportId", comment.getOoCommentId() + "");
        adapter.activity.startActivity(intent);
    }
}
