/*
 * Robolectric UI tests of the post detail screen, reached through the circles tab of MainActivity
 * with the helpers inherited from CircleTestCase. Each test logs in with a seeded phone number,
 * opens a post from a FragmentBlog list and acts on it, then checks both the screen and the
 * backend. Within a test, state carries from step to step: a like, a collection, a follow or a
 * share changes what later checks and other lists show.
 */
package com.obdato.mumsay.quanquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReadPostTest extends CircleTestCase {

    @Test
    public void likeCollectFollowAndShareAPost() {
        MainActivity main = openCircles("13800000004");
        clickText(main.getWindow().getDecorView(), "热门");
        // The circles page holds several FragmentBlog instances: the hot list is picked by
        // orderType 1, the 发现 list below by orderType 2 and the followed list by isMyFocus 1.
        FragmentBlog hot = page(main, FragmentBlog.class, f -> f.orderType == 1);
        waitFor("hot posts", () -> hot.adapter != null);
        clickRow(hot.listView, "孕20周了，第一次感觉到胎动");
        BlogDetailActivity post = follow(BlogDetailActivity.class);
        waitFor("the post", () -> post.blog != null && post.zanUsers != null);
        View screen = post.getWindow().getDecorView();
        assertEquals("像小鱼吐泡泡一样，好神奇！大家第一次胎动是几周？", post.descText.getText().toString());

        click(post, R.id.boolbar_thumbs_btn);
        // Liking brings both the toolbar count and the praise count in the body to "3" for this
        // seeded post. The test waits on the text instead of asserting at once, so the request can
        // answer first.
        waitFor("liked", () -> "3".contentEquals(post.thumbsCountText.getText()));
        assertEquals("3", post.praiseCountText.getText().toString());
        // The order matters: the first collect of the post succeeds and the second gets the
        // already-collected answer, so swapping the two strings would fail.
        for (String answer : new String[] {"收藏成功", "此贴已收藏过哦"}) {
            tap(post.findViewById(R.id.actionbar_right_text));
            clickText(screen, "收藏");
            waitFor(answer, () -> answer.equals(shownMessage(post)));
        }
        clickText(screen, "追贴");
        waitFor("followed", () -> shows(screen, "取消追贴"));

        // The account of user 4 is read before sharing, so any change after the share shows that
        // points were granted without relying on the seeded amount.
        String gold = backend("queryUserAccount", "mmUserId", "4");
        click(post, R.id.boolbar_share_btn);
        Dialog share = ShadowDialog.getLatestDialog();
        clickText(share.getWindow().getDecorView(), "微信好友");
        waitFor("points for sharing", () -> !gold.equals(backend("queryUserAccount", "mmUserId", "4")));

        // The detail screen is finished and main is brought back so the 关注 tab loads, and the post
        // just followed must come first there.
        post.finish();
        backTo(main);
        clickText(main.getWindow().getDecorView(), "关注");
        FragmentBlog followed = page(main, FragmentBlog.class, f -> f.isMyFocus == 1);
        waitFor("followed posts", () -> followed.adapter != null);
        assertEquals("孕20周了，第一次感觉到胎动", followed.blogList.get(0).getOoBlogTitle());
    }

    /**
     * A blogId with no post leaves the screen with nothing loaded. performClick returns true only
     * when a click listener is set, so the comment button must still have one and pressing it must
     * not throw.
     */
    @Test
    public void theCommentButtonOfAPostThatDidNotLoadDoesNothing() {
        logIn("13800000004");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BlogDetailActivity.class)
                .putExtra("blogId", "999");
        BlogDetailActivity post = open(BlogDetailActivity.class, intent);
        settle(500);
        assertTrue(post.findViewById(R.id.boolbar_review_btn).performClick());
    }

    @Test
    public void theAuthorContinuesHisPostThenDeletesIt() {
        // User 1 wrote this post, so its detail screen offers 续帖 and 删除.
        MainActivity main = openCircles("13800000001");
        clickText(main.getWindow().getDecorView(), "发现");
        FragmentBlog found = page(main, FragmentBlog.class, f -> f.orderType == 2);
        waitFor("posts", () -> found.adapter != null);
        clickRow(found.listView, "孕20周了，第一次感觉到胎动");
        Intent opened = startedIntent(BlogDetailActivity.class);
        BlogDetailActivity post = open(BlogDetailActivity.class, opened);
        waitFor("the post", () -> post.blog != null);
        // Before continuing, continueLayout holds one child; after the continuation it must hold
        // two.
        assertEquals(1, post.continueLayout.getChildCount());

        clickText(post.getWindow().getDecorView(), "续帖");
        Intent continued = startedIntent(BlogLaunchActivity.class);
        BlogLaunchActivity launch = open(BlogLaunchActivity.class, continued);
        type(launch, R.id.content_text, "26周了，胎动越来越有劲");
        clickText(launch.getWindow().getDecorView(), "发布");
        waitFor("continued", launch::isFinishing);
        // The launch screen's result is handed back to the post screen with the intent that
        // started it, as on a finish, so the post shows the new continuation.
        returnResult(launch, post, continued);
        waitFor("the continuation", () -> post.continueLayout.getChildCount() == 2);
        assertTrue(shows(post.continueLayout, "26周了，胎动越来越有劲"));

        tap(post.findViewById(R.id.actionbar_right_text));
        clickText(post.getWindow().getDecorView(), "删除");
        waitFor("deleted", post::isFinishing);
        // Deleting finishes the post screen and its result goes back to main. After that the 发现
        // list holds 5 posts and the backend's detail query for post 1 answers "null".
        returnResult(post, main, opened);
        assertEquals(5, found.blogList.size());
        assertTrue(backend("queryBlogDetail", "ooBlogId", "1").equals("null"));
    }
}
