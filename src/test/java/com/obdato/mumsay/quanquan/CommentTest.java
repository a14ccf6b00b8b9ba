/*
 * Tests comments on seed post 1 in BlogDetailActivity. Covered here are a comment with an album
 * picture, a reply, a like, and the replies page CommentDetailActivity with a reply chosen from a
 * popup menu. The second test refuses empty or blank input and deletes the user's own comment
 * after a confirm. reviewCountText starts at 4 and moves with the comments: to 5 on adding one, to
 * 3 on deleting one.
 */
package com.obdato.mumsay.quanquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdato.mumsay.MultipleChoiceAlbumActivity;
import com.obdato.mumsay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class CommentTest extends CircleTestCase {

    /** The first post of the seed, with two comments; the first has two replies. */
    private static BlogDetailActivity openPost(String phone) {
        // The post is opened directly after logging in and is ready once its two comments have
        // loaded.
        openCircles(phone);
        BlogDetailActivity post = open(BlogDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("blogId", "1"));
        waitFor("the comments", () -> post.comments.size() == 2);
        return post;
    }

    @Test
    public void commentWithAPictureReplyLikeAndReadTheReplies() {
        // Puts a picture on the device so the album grid has one to choose.
        devicePicture();
        BlogDetailActivity post = openPost("13800000003");
        click(post, R.id.toorbar_comment_ll);
        click(post, R.id.images_view);
        Intent pick = startedIntent(MultipleChoiceAlbumActivity.class);
        MultipleChoiceAlbumActivity album = open(MultipleChoiceAlbumActivity.class, pick);
        tap(((GridView) album.findViewById(R.id.gridview)).getChildAt(1));
        // The album's choice reaches the post only through returnResult, which also brings the
        // post back to the front.
        returnResult(album, post, pick);
        type(post, R.id.edit_text, "我也是20周");
        // With the backend unreachable, the picture upload fails and nothing is posted.
        System.setProperty("mumsay.backend", "http://127.0.0.1:9/");
        click(post, R.id.comment_btn);
        waitFor("the failed upload", () -> "上传失败".equals(shownMessage(post)));
        System.setProperty("mumsay.backend", server.getBaseUrl());
        click(post, R.id.comment_btn);
        // The retry posts the comment, so comments grow to 3 and the count goes from 4 to 5.
        waitFor("the comment", () -> post.comments.size() == 3);
        assertEquals("评论成功", shownMessage(post));
        assertEquals("5", post.reviewCountText.getText().toString());
        // The picture was uploaded to the test server, and the comment links it under that
        // server's files path.
        assertTrue(post.comments.get(2).getOoCommentPic().startsWith(server.getBaseUrl() + "files/"));

        // Scrolls so the second comment's row is laid out before its text is clicked.
        post.listView.setSelection(1);
        settle(200);
        // Clicking a comment's text makes the next send a reply to it.
        clickText(post.listView, "我是18周感觉到的，恭喜！");
        type(post, R.id.edit_text, "同喜同喜");
        click(post, R.id.comment_btn);
        waitFor("the reply", () -> "回复成功".equals(shownMessage(post)));
        TextView likes = row(post.listView, "我是18周感觉到的，恭喜！").findViewById(R.id.blog_praise_count_text);
        tap(likes);
        // The like raises that comment's count to 3.
        waitFor("liked", () -> "3".contentEquals(likes.getText()));

        clickText(post.listView, "更多1条回复");
        CommentDetailActivity replies = follow(CommentDetailActivity.class);
        waitFor("the replies", () -> replies.replyList != null);
        // The replies page lists 3 replies, the last being the one just sent.
        assertEquals(3, replies.replyList.size());
        assertEquals("同喜同喜", replies.replyList.get(2).getOoCommentDesc());
        clickText(replies.listView, "我家老大也是18周。");
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A reply chosen from the popup is addressed to that reply's author, recorded as
        // mmToUserName.
        clickText(menu.getContentView(), "回复");
        type(replies, R.id.edit_text, "老大几岁啦？");
        click(replies, R.id.comment_btn);
        waitFor("the new reply", () -> replies.replyList.size() == 4);
        assertEquals("二宝妈咪", replies.replyList.get(3).getMmToUserName());
    }

    @Test
    public void anEmptyCommentIsRefusedAndMyCommentCanBeDeleted() {
        BlogDetailActivity post = openPost("13800000003");
        click(post, R.id.toorbar_comment_ll);
        click(post, R.id.comment_btn);
        // Sending with nothing typed shows 请输入内容.
        assertEquals("请输入内容", shownMessage(post));
        // Blank text leaves the send button disabled.
        type(post, R.id.edit_text, "   ");
        assertFalse(post.findViewById(R.id.comment_btn).isEnabled());

        post.listView.setSelection(1);
        settle(200);
        // Only the user's own comment row offers 删除.
        clickText(row(post.listView, "好羡慕，希望我也早日好孕。"), "删除");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("deleted", () -> post.comments.size() == 1);
        assertEquals("删除成功", shownMessage(post));
        // The count drops from 4 to 3.
        assertEquals("3", post.reviewCountText.getText().toString());
    }
}
