/*
 * Opens the personal page of a comment's author when the avatar area of a comment row is tapped,
 * starting it from the adapter's activity. Tapping your own avatar does nothing.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.personal.PersonalActivity;

/**
 * 圈圈,回帖头像点击监听器
 */
final class AvatarClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final BlogCommentVO comment;

    AvatarClickListener(CommentAdapter adapter, BlogCommentVO comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        // 跳转到个人主页
        // 如果不是跳转到自己
        if (!UserSession.getInstance().getUserVO().getMmUserId().equals(comment.getMmUserId() + "")) {
            Intent intent = new Intent(adapter.activity, PersonalActivity.class);
            // The id is put in with the comment's own type, so the receiving screen must read it
            // with the getter for that type.
            intent.putExtra("ooUserId", comment.getMmUserId());
            adapter.activity.startActivity(intent);
        }
    }
}
