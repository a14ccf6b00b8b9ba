/*
 * Deletes and shares polls from a vote circle and from a poll's own page. The poll's 举报 button
 * opens a sheet whose other button is 删除 for the user's own poll and 举报 for another user's poll.
 * Deleting asks for a confirmation, and the backend then has no such poll. Sharing to WeChat
 * friends adds two gold to the account, which is read from queryUserAccount before and after.
 */
package com.obdato.mumsay.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.obdato.mumsay.R;
import com.obdato.mumsay.quanquan.ReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job: delete my poll; share a poll. */
public class VoteDeleteShareTest extends PollTestCase {

    /** Taps the poll's 举报 button, then the sheet's other button, which must read as given. */
    static void sheet(Activity screen, View poll, String action) {
        // The sheet is added as the last child of the screen's content view, which is why it is
        // taken from there.
        clickText(poll, "举报");
        ViewGroup content = screen.findViewById(android.R.id.content);
        View sheet = content.getChildAt(content.getChildCount() - 1);
        // Only one of 删除 and 举报 may show, so the other's absence proves whether the poll is
        // treated as the user's own.
        assertFalse(shows(sheet, action.equals("删除") ? "举报" : "删除"));
        clickText(sheet, action);
    }

    static void confirm(String button) {
        // The confirmation is the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "是否删除当前投票"));
        clickText(dialog.getWindow().getDecorView(), button);
    }

    int gold(String userId) {
        // Parses the account JSON and reads its userGold as an int.
        return JsonParser.parseString(backend("queryUserAccount", "mmUserId", userId)).getAsJsonObject().get("userGold").getAsInt();
    }

    /** Shares through the share dialog that is open, to WeChat friends. */
    static void shareToWeChat() {
        // The share dialog is the latest dialog and must read 分享到.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(shows(share.getWindow().getDecorView(), "分享到"));
        share.findViewById(R.id.share_weixin_f_btn).performClick();
    }

    @Test
    public void myPollIsDeletedAfterTheConfirmation() {
        VoteListActivity circle = voteCircle("13800000001");
        sheet(circle, poll(circle, "待产包准备了吗？"), "删除");
        confirm("取消");
        // After 取消, the test waits a while so that a delete sent in spite of the cancel would have
        // had time to remove the poll.
        settle(500);
        assertNotNull(poll(circle, "待产包准备了吗？"));

        sheet(circle, poll(circle, "待产包准备了吗？"), "删除");
        confirm("确定");
        // Requiring 宝宝晚上几点睡？ to be present shows that the list has reloaded, not just emptied.
        waitFor("the list without the poll", () -> poll(circle, "宝宝晚上几点睡？") != null && poll(circle, "待产包准备了吗？") == null);
        // The backend answers the literal null for poll 2 once it is deleted.
        assertEquals("null", backend("fetchSingleVote", "mmUserId", "1", "mmVoteId", "2"));
    }

    @Test
    public void sharingAPollEarnsGold() {
        VoteListActivity circle = voteCircle("13800000001");
        int before = gold("1");
        clickText(poll(circle, "宝宝晚上几点睡？"), "分享");
        shareToWeChat();
        // One share to WeChat friends adds exactly 2 gold.
        waitFor("the gold for the share", () -> gold("1") == before + 2);
    }

    @Test
    public void anotherUsersPollIsReportedNotDeleted() {
        VoteListActivity circle = voteCircle("13800000001");
        sheet(circle, poll(circle, "宝宝晚上几点睡？"), "举报");
        Intent report = startedIntent(ReportActivity.class);
        // The report screen gets the poll's id as the String "1" and opinionType 1.
        assertEquals("1", report.getStringExtra("reportId"));
        assertEquals(1, report.getIntExtra("opinionType", 0));
    }

    @Test
    public void myPollsOwnPageSharesAndDeletes() {
        VoteDetailActivity page = pollPage("13800000001", "待产包准备了吗？");
        View poll = poll(page.getWindow().getDecorView(), "待产包准备了吗？");
        int before = gold("1");
        clickText(poll, "分享");
        shareToWeChat();
        waitFor("the gold for the share", () -> gold("1") == before + 2);

        sheet(page, poll, "删除");
        confirm("确定");
        // Deleting on the poll's own page closes that page.
        waitFor("the page to close", page::isFinishing);
        assertEquals("null", backend("fetchSingleVote", "mmUserId", "1", "mmVoteId", "2"));
    }
}
