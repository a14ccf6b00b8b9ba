/*
 * Covers another user's page, PersonalActivity, opened by ooUserId either from a post's author
 * icon or directly. Following and unfollowing move the fan count with the button. A user goes on
 * and off the blacklist through the collect_btn menu and a confirm dialog. The tests also list a
 * post's likers and the viewer's fans and follows, and show that a blacklisted viewer is refused
 * when following. Backend state written by one step is read by later ones, so the order inside
 * each test matters; logging in again mid-test switches the viewer while the earlier blacklist
 * stays.
 */
package com.obdato.mumsay.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.quanquan.BlogDetailActivity;
import com.obdato.mumsay.quanquan.CircleTestCase;
import com.obdato.mumsay.quanquan.PraiseListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PersonalTest extends CircleTestCase {

    /**
     * Reads a TextView's text on the page; the cast fails if the id names another view type.
     */
    private static String text(PersonalActivity user, int id) {
        return ((TextView) user.findViewById(id)).getText().toString();
    }

    /**
     * Opens the page directly and waits for its user field, which is set once the profile has
     * loaded.
     */
    private static PersonalActivity openUser(int userId) {
        PersonalActivity user = open(PersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("ooUserId", userId));
        waitFor("the user", () -> user.user != null);
        return user;
    }

    @Test
    public void followUnfollowAndBlacklistTheAuthorOfAPost() {
        openCircles("13800000003");
        BlogDetailActivity post = open(BlogDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("blogId", "1"));
        waitFor("the post", () -> shows(post.getWindow().getDecorView(), "小雨妈妈"));
        tap((View) post.findViewById(R.id.user_icon));
        PersonalActivity user = follow(PersonalActivity.class);
        waitFor("the user", () -> user.user != null);
        assertEquals("小雨妈妈", text(user, R.id.tv_bar_title));
        // Account 3 already follows this author, who has 2 fans.
        assertEquals("已关注", text(user, R.id.user_foucs_button));
        assertEquals("2", text(user, R.id.user_fans_view));
        waitFor("her posts", () -> shows(user.getWindow().getDecorView(), "孕20周了，第一次感觉到胎动"));

        // Unfollowing takes the fan count from 2 to 1 and relabels the button; following again
        // restores both.
        click(user, R.id.user_foucs_button);
        waitFor("unfollowed", () -> "+ 关注".equals(text(user, R.id.user_foucs_button)));
        assertEquals("1", text(user, R.id.user_fans_view));
        click(user, R.id.user_foucs_button);
        waitFor("followed", () -> "已关注".equals(text(user, R.id.user_foucs_button)));
        assertEquals("2", text(user, R.id.user_fans_view));

        tap(user.findViewById(R.id.collect_btn));
        clickText(user.getWindow().getDecorView(), "加入黑名单");
        // 朕意已决 is the confirm button of the blacklist dialog.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朕意已决");
        waitFor("blacklisted", () -> "已加入黑名单".equals(shownMessage(user)));
        // The backend's profile of user 1, seen by user 3, now carries hasDefriend 1.
        assertTrue(backend("queryOoUserInfo", "mmUserId", "3", "ooUserId", "1").contains("\"hasDefriend\":1"));
        tap(user.findViewById(R.id.collect_btn));
        // Once blacklisted, the same menu offers 取消拉黑 instead.
        clickText(user.getWindow().getDecorView(), "取消拉黑");
        waitFor("taken off", () -> "已移除黑名单".equals(shownMessage(user)));
    }

    @Test
    public void theLikersOfAPostThenMyFansAndMyFollows() {
        MainActivity main = openCircles("13800000001");
        BlogDetailActivity post = open(BlogDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("blogId", "1"));
        TextView likes = post.findViewById(R.id.blog_praise_count_text);
        // Waits for the like count text, which is what opens the likers list.
        waitFor("the likers", () -> likes.getText().length() > 0);
        click(post, R.id.blog_praise_count_text);
        PraiseListActivity likers = follow(PraiseListActivity.class);
        waitFor("the likers", () -> shows(likers.getWindow().getDecorView(), "备孕的阿莲"));
        assertTrue(shows(likers.getWindow().getDecorView(), "赞过的人"));
        assertTrue(shows(likers.getWindow().getDecorView(), "豆豆妈"));
        ListView likerList = likers.findViewById(R.id.fragment_listview);
        // Following from a liker row relabels only that row's button and stays in the list.
        clickText(row(likerList, "备孕的阿莲"), "+ 关注");
        waitFor("followed", () -> shows(row(likerList, "备孕的阿莲"), "已关注"));
        clickRow(likerList, "备孕的阿莲");
        // Tapping the row opens that liker's page with her user id, 3.
        assertEquals(3, startedIntent(PersonalActivity.class).getIntExtra("ooUserId", 0));

        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        // Switches to the third tab and settles so its tv_fans and tv_focus views can be clicked.
        settle(500);
        click(main, R.id.tv_fans);
        PraiseListActivity fans = follow(PraiseListActivity.class);
        ListView fanList = fans.findViewById(R.id.fragment_listview);
        waitFor("my fans", () -> fanList.getAdapter() != null);
        assertTrue(shows(fans.getWindow().getDecorView(), "我的粉丝"));
        // User 1 has 2 fans in the seed.
        assertEquals(2, fanList.getAdapter().getCount());
        click(main, R.id.tv_focus);
        PraiseListActivity follows = follow(PraiseListActivity.class);
        ListView followList = follows.findViewById(R.id.fragment_listview);
        waitFor("my follows", () -> followList.getAdapter() != null);
        assertTrue(shows(follows.getWindow().getDecorView(), "我的关注"));
        // User 1 follows 3 users, and the liker just followed is the first row.
        assertEquals(3, followList.getAdapter().getCount());
        assertTrue(shows(followList.getChildAt(0), "备孕的阿莲"));
    }

    @Test
    public void aBlacklistedUserCannotFollow() {
        openCircles("13800000001");
        // the menu needs the profile: while it cannot load, a tap on it does nothing
        System.setProperty("mumsay.backend", "http://127.0.0.1:9/");
        PersonalActivity offline = open(PersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("ooUserId", 3));
        tap(offline.findViewById(R.id.collect_btn));
        assertFalse(shows(offline.getWindow().getDecorView(), "加入黑名单"));
        // Restoring the test server's address lets the next open load the profile normally.
        System.setProperty("mumsay.backend", server.getBaseUrl());

        // With the server back, the same user's page loads and its menu opens.
        PersonalActivity user = openUser(3);
        tap(user.findViewById(R.id.collect_btn));
        clickText(user.getWindow().getDecorView(), "加入黑名单");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朕意已决");
        waitFor("blacklisted", () -> "已加入黑名单".equals(shownMessage(user)));

        // Switches the viewer to account 3, the user just blacklisted, to try to follow user 1.
        logIn("13800000003");
        PersonalActivity blocked = openUser(1);
        // Account 3 starts as a follower of user 1, so the first click unfollows.
        click(blocked, R.id.user_foucs_button);
        waitFor("unfollowed", () -> "+ 关注".equals(text(blocked, R.id.user_foucs_button)));
        click(blocked, R.id.user_foucs_button);
        // Following again is refused because user 1 has blacklisted this account.
        waitFor("refused", () -> "对方已将你拉黑".equals(shownMessage(blocked)));
        assertEquals("+ 关注", text(blocked, R.id.user_foucs_button));
    }
}
