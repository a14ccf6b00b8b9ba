/*
 * Opens 我的帖子, 我的投票 and 我的圈子 from menu rows 2, 3 and 4 of the 我的 tab. Each screen's pager shows the
 * user's own items on page 0 and the ones they took part in on page 1. Each test checks that one
 * item sits on the right page and not on the other.
 */
package com.obdato.mumsay.mine;

import static com.obdato.mumsay.mine.MyPageTest.page;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;

import org.junit.Test;

/** 我的帖子, 我的投票 and 我的圈子, each opened from its row of the 我的 menu. */
public class MyPostsTest extends AppTestCase {

    /**
     * Every test starts logged in with the first phone before the row is tapped.
     */
    private static <T extends FragmentActivity> T openRow(int row, Class<T> screen) {
        logIn("13800000001");
        MainActivity main = MyPageTest.myPage();
        MyPageTest.tapRow(main, row);
        return follow(screen);
    }

    @Test
    public void myPostsListMineThenThoseICommentedOn() {
        MyBlogActivity screen = openRow(2, MyBlogActivity.class);
        waitFor("my post", () -> shows(page(screen, 0), "孕20周了，第一次感觉到胎动"));
        // The post the user only commented on must stay off page 0.
        assertFalse(shows(page(screen, 0), "豆豆开始吃辅食啦"));
        waitFor("the post I commented on", () -> shows(page(screen, 1), "豆豆开始吃辅食啦"));
    }

    @Test
    public void myPollsListMineThenThoseIVotedIn() {
        MyVoteActivity screen = openRow(3, MyVoteActivity.class);
        waitFor("my poll", () -> shows(page(screen, 0), "待产包准备了吗？"));
        assertFalse(shows(page(screen, 0), "宝宝晚上几点睡？"));
        waitFor("the poll I voted in", () -> shows(page(screen, 1), "宝宝晚上几点睡？"));
    }

    @Test
    public void myCirclesListThoseIFollowThenThoseIPostedIn() {
        MyTopicActivity screen = openRow(4, MyTopicActivity.class);
        waitFor("followed circles", () -> shows(page(screen, 0), "孕期交流") && shows(page(screen, 0), "育儿心得"));
        waitFor("the circle I posted in", () -> shows(page(screen, 1), "孕期交流"));
        assertFalse(shows(page(screen, 1), "育儿心得"));
    }
}
