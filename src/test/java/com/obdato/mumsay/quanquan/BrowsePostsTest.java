/*
 * Checks the three post lists of the 圈圈 tab, each a FragmentBlog told apart by its fields:
 * orderType 1 for 热门, orderType 2 for 发现 and isMyFocus 1 for 关注. A page loads after its tab text
 * is clicked and is ready once its adapter is set. Paging is driven by moving the list selection
 * to the last row, and a refresh by a pull on pullToRefreshView. A guest gets a login prompt in
 * the 关注 page's empty layout.
 */
package com.obdato.mumsay.quanquan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.login.LoginActivity;

import org.junit.Test;

public class BrowsePostsTest extends CircleTestCase {

    @Test
    public void hotFindAndFollowTabsListPostsThatOpen() {
        MainActivity main = openCircles("13800000001");
        View screen = main.getWindow().getDecorView();
        clickText(screen, "热门");
        FragmentBlog hot = page(main, FragmentBlog.class, f -> f.orderType == 1);
        waitFor("hot posts", () -> hot.adapter != null);
        assertEquals("孕20周了，第一次感觉到胎动", hot.blogList.get(0).getOoBlogTitle());
        clickText(screen, "发现");
        FragmentBlog found = page(main, FragmentBlog.class, f -> f.orderType == 2);
        waitFor("newest posts", () -> found.adapter != null);
        // The 6 seed posts all fit on the first page.
        assertEquals(6, found.blogList.size());
        clickText(screen, "关注");
        FragmentBlog followed = page(main, FragmentBlog.class, f -> f.isMyFocus == 1);
        waitFor("followed posts", () -> followed.adapter != null);
        assertEquals(5, followed.blogList.size());
        assertEquals("豆豆开始吃辅食啦", followed.blogList.get(0).getOoBlogTitle());
        assertEquals("备孕第三个月打卡", followed.blogList.get(2).getOoBlogTitle());

        // Tapping a row opens the post, passing its id as a string extra.
        clickRow(followed.listView, "豆豆开始吃辅食啦");
        assertEquals("2", startedIntent(BlogDetailActivity.class).getStringExtra("blogId"));
    }

    @Test
    public void pagesStopAtTheLastAndAPullShowsNewPosts() {
        // 15 added posts plus the 6 seeded make 21, one more than a first page of 20.
        for (int k = 1; k <= 15; k++) {
            backend("saveBlog", "mmUserId", "2", "ooTopicId", "2", "ooBlogTitle", "第" + k + "帖");
        }
        MainActivity main = openCircles("13800000001");
        clickText(main.getWindow().getDecorView(), "发现");
        FragmentBlog found = page(main, FragmentBlog.class, f -> f.orderType == 2);
        waitFor("first page", () -> found.adapter != null);
        assertEquals(20, found.blogList.size());

        // Selecting the last row, index 19, loads page 2 with the one remaining post.
        found.listView.setSelection(19);
        waitFor("second page", () -> found.blogList.size() == 21);
        // The footer's second child then reads 没有更多了.
        assertEquals("没有更多了", ((TextView) found.loadMoreView.getChildAt(1)).getText().toString());
        // Reaching the end again loads nothing more, so pageNo stays at 2.
        found.listView.setSelection(20);
        settle(500);
        assertEquals(2, found.pageNo);

        backend("saveBlog", "mmUserId", "3", "ooTopicId", "3", "ooBlogTitle", "刚发的帖子");
        // Scrolls back to the top before the pull.
        found.listView.setSelection(0);
        settle(200);
        pullDown(found.pullToRefreshView);
        // The refresh reloads only the first page, so the list falls back to 20, with the new post
        // second.
        waitFor("refreshed", () -> found.blogList.size() == 20);
        assertEquals("刚发的帖子", found.blogList.get(1).getOoBlogTitle());
    }

    @Test
    public void aGuestIsAskedToLogInToSeeFollowedPosts() {
        // A null phone enters as a guest without logging in.
        MainActivity main = openCircles(null);
        clickText(main.getWindow().getDecorView(), "关注");
        FragmentBlog followed = page(main, FragmentBlog.class, f -> f.isMyFocus == 1);
        waitFor("login prompt", () -> shows(followed.emptyLayout, "立即登录"));
        clickText(followed.emptyLayout, "立即登录");
        startedIntent(LoginActivity.class);
    }
}
