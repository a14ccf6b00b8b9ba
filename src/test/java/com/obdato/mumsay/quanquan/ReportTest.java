/*
 * Tests of reporting. A post, a comment and a user are each reported through ReportActivity, and
 * the rows the backend stores are then read with server.table("reports"). The report helper picks
 * a reason, submits it and waits for the screen to finish, which is the sign the report was
 * accepted. The second test shows that a refused submit keeps the screen open, shows a message and
 * stores nothing.
 */
package com.obdato.mumsay.quanquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdato.mumsay.R;
import com.obdato.mumsay.personal.PersonalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReportTest extends CircleTestCase {

    /** Picks the reason on the report screen and sends it. */
    private static void report(ReportActivity screen, String reason) {
        clickText(screen.getWindow().getDecorView(), reason);
        clickText(screen.getWindow().getDecorView(), "提交");
        waitFor("reported", screen::isFinishing);
    }

    @Test
    public void reportAPostACommentAndAUser() {
        openCircles("13800000003");
        BlogDetailActivity post = open(BlogDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("blogId", "1"));
        // The test waits until both seeded comments of post 1 are loaded, so the comment row it
        // looks for later exists.
        waitFor("the post", () -> post.comments.size() == 2);
        tap(post.findViewById(R.id.actionbar_right_text));
        clickText(post.getWindow().getDecorView(), "举报");
        report(follow(ReportActivity.class), "淫秽色情");

        // The list is scrolled so the comment row is laid out before its 举报 text is clicked.
        post.listView.setSelection(1);
        settle(200);
        clickText(row(post.listView, "我是18周感觉到的，恭喜！"), "举报");
        report(follow(ReportActivity.class), "骚扰我");

        tap(post.userIcon);
        PersonalActivity user = follow(PersonalActivity.class);
        waitFor("the user", () -> shows(user.getWindow().getDecorView(), "小雨妈妈"));
        tap(user.findViewById(R.id.collect_btn));
        clickText(user.getWindow().getDecorView(), "举报");
        report(follow(ReportActivity.class), "欺诈");

        JsonArray reports = JsonParser.parseString(server.table("reports")).getAsJsonArray();
        // Each row is {reportType, reportedId, reason}: 2 for the post, 3 for the comment and 4
        // for the user, all with id 1 here. The third stored reason is longer than the "欺诈" text
        // that was clicked.
        String[][] expected = {{"2", "1", "淫秽色情"}, {"3", "1", "骚扰我"}, {"4", "1", "欺诈，虚假活动"}};
        // There must be exactly three rows, in the order the reports were sent.
        assertEquals(3, reports.size());
        for (int i = 0; i < 3; i++) {
            JsonObject report = reports.get(i).getAsJsonObject();
            assertEquals(expected[i][0], report.get("reportType").getAsString());
            assertEquals(expected[i][1], report.get("reportedId").getAsString());
            assertEquals(expected[i][2], report.get("reason").getAsString());
        }
    }

    /**
     * A submit with no reason is refused. Choosing 其他 shows reasonEdit, but a submit with that box
     * still empty is refused with the same message and stores nothing, as the "[]" table shows.
     * Only typed text lets the report through.
     */
    @Test
    public void aReportNeedsAReasonAndOtherNeedsItsText() {
        openCircles("13800000003");
        ReportActivity screen = open(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReportActivity.class).putExtra("opinionType", 2).putExtra("reportId", "3"));
        View root = screen.getWindow().getDecorView();
        clickText(root, "提交");
        assertEquals("请选择举报原因", shownMessage(screen));
        clickText(root, "其他");
        assertEquals(View.VISIBLE, screen.reasonEdit.getVisibility());
        clickText(root, "提交");
        assertEquals("请选择举报原因", shownMessage(screen));
        assertEquals("[]", server.table("reports"));
        type(screen, R.id.edit_text, "冒充医生卖药");
        clickText(root, "提交");
        waitFor("reported", screen::isFinishing);
        assertTrue(server.table("reports").contains("冒充医生卖药"));
    }
}
