/*
 * Exercises circle following from the 圈圈 tab's FragmentQuanzi, which lists the user's circles in
 * myQuanziList and the others in recommendQuanziList. A circle can be followed from the
 * recommended list, from its TopicDetailActivity page, or from the full list in AllQuanZiActivity,
 * and unfollowed on its page. The backend's checkTopicsCollect confirms the outcome. When a circle
 * page is opened from the tab, the test closes it with a back press and passes its result to
 * MainActivity through returnResult, after which the tab's lists reload.
 */
package com.obdato.mumsay.quanquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.login.LoginActivity;

import org.junit.Test;

public class CirclesTest extends CircleTestCase {

    @Test
    public void followCirclesThenOpenOneWithItsPostsAndUnfollowIt() {
        MainActivity main = openCircles("13800000003");
        FragmentQuanzi circles = page(main, FragmentQuanzi.class, f -> true);
        waitFor("recommended circles", () -> circles.recommendTopics != null);
        // Account 3 starts with 4 recommended circles; each pass follows the first + 关注 shown and
        // waits for the count to reach 3, 2, 1 and then 0.
        for (int left = 3; left >= 0; left--) {
            clickText(circles.recommendQuanziList, "+ 关注");
            // Copied into an effectively final local so the lambda can read it.
            int recommended = left;
            waitFor("followed", () -> circles.recommendTopics.size() == recommended);
            assertEquals("关注成功", shownMessage(main));
        }
        // The four follows plus the one circle already followed make five.
        waitFor("all five followed", () -> circles.myTopics.size() == 5 && circles.recommendTopics.isEmpty());

        clickText(circles.myQuanziList, "查看更多");
        AllQuanZiActivity mine = follow(AllQuanZiActivity.class);
        waitFor("my circles", () -> mine.topics != null);
        assertEquals(5, mine.topics.size());
        clickRow(mine.listView, "育儿心得");
        TopicDetailActivity topic = follow(TopicDetailActivity.class);
        // The circle page is ready once its data and its followed state have loaded.
        waitFor("the circle", () -> topic.topicVO != null && topic.collected);
        assertEquals("带娃经验分享。", topic.descText.getText().toString());
        // Inside a circle, its posts come from a FragmentBlog with orderType 0.
        FragmentBlog posts = page(topic, FragmentBlog.class, f -> f.orderType == 0);
        waitFor("its posts", () -> posts.adapter != null);
        assertTrue(shows(posts.listView, "豆豆开始吃辅食啦"));

        click(topic, R.id.collect_btn);
        waitFor("unfollowed", () -> "取消关注".equals(shownMessage(topic)));
        assertFalse(topic.collected);
        // The collect check answers with a quoted string, here "0" for not followed.
        assertEquals("\"0\"", backend("checkTopicsCollect", "mmUserId", "3", "ooTopicId", "2"));
    }

    @Test
    public void aCircleFollowedOnItsPageMovesToMyCircles() {
        MainActivity main = openCircles("13800000003");
        FragmentQuanzi circles = page(main, FragmentQuanzi.class, f -> true);
        waitFor("recommended circles", () -> circles.recommendTopics != null);
        clickText(circles.recommendQuanziList, "辣妈生活");
        // Only the start intent is captured; the test opens the page with it so the page's result
        // can later be returned to main.
        Intent opened = startedIntent(TopicDetailActivity.class);
        TopicDetailActivity topic = open(TopicDetailActivity.class, opened);
        waitFor("the circle", () -> topic.topicVO != null);
        click(topic, R.id.collect_btn);
        waitFor("followed", () -> "关注成功".equals(shownMessage(topic)));
        topic.onBackPressed();
        // Returning the result makes the tab reload, moving the circle from recommended to mine.
        returnResult(topic, main, opened);
        waitFor("my circles reloaded", () -> shows(circles.myQuanziList, "辣妈生活"));
        assertFalse(shows(circles.recommendQuanziList, "辣妈生活"));
    }

    @Test
    public void withNoCircleLeftAllCirclesOpenToFollowFrom() {
        // Account 4 follows a single circle, 晒娃乐园, so unfollowing it leaves none.
        MainActivity main = openCircles("13800000004");
        FragmentQuanzi circles = page(main, FragmentQuanzi.class, f -> true);
        waitFor("my circle", () -> shows(circles.myQuanziList, "晒娃乐园"));
        clickText(circles.myQuanziList, "晒娃乐园");
        Intent opened = startedIntent(TopicDetailActivity.class);
        TopicDetailActivity topic = open(TopicDetailActivity.class, opened);
        waitFor("the circle", () -> topic.collected);
        click(topic, R.id.collect_btn);
        waitFor("unfollowed", () -> "取消关注".equals(shownMessage(topic)));
        topic.onBackPressed();
        returnResult(topic, main, opened);
        // With no circle left, myQuanziList shows this prompt row instead.
        waitFor("no circle", () -> shows(circles.myQuanziList, "选择一个感兴趣的圈子关注吧"));

        clickText(circles.myQuanziList, "选择一个感兴趣的圈子关注吧");
        AllQuanZiActivity all = follow(AllQuanZiActivity.class);
        waitFor("all circles", () -> all.topics != null);
        assertTrue(shows(all.getWindow().getDecorView(), "所有圈子"));
        // The prompt opens the list of all 5 circles under the title 所有圈子.
        assertEquals(5, all.topics.size());
        clickText(row(all.listView, "辣妈生活"), "+ 关注");
        waitFor("followed", () -> "关注成功".equals(shownMessage(all)));
        // User 4 now follows circle 5, the one followed from the 辣妈生活 row.
        assertEquals("\"1\"", backend("checkTopicsCollect", "mmUserId", "4", "ooTopicId", "5"));
    }

    @Test
    public void aGuestLogsInToFollowACircle() {
        MainActivity main = openCircles(null);
        FragmentQuanzi circles = page(main, FragmentQuanzi.class, f -> true);
        waitFor("recommended circles", () -> circles.recommendTopics != null);
        clickText(circles.recommendQuanziList, "+ 关注");
        // A guest's follow tap opens login with loginType 1 instead of following.
        assertEquals(1, startedIntent(LoginActivity.class).getIntExtra("loginType", 0));
    }
}
