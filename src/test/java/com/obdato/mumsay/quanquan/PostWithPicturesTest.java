/*
 * Follows a new post from BlogLaunchActivity to every list that shows it. The first test picks two
 * pictures in the album and its preview, then chooses a circle in BlogTopicListActivity. One
 * upload fails against an unreachable backend and the retry publishes; the post then shows in 发现,
 * in its circle and in the user's own posts. The second test covers the empty-post rule, the
 * album's limit of 6, and removing and previewing chosen pictures. Each screen opened for a result
 * is opened from its captured intent, and results go back innermost first through returnResult.
 */
package com.obdato.mumsay.quanquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.obdato.mumsay.BigPicPreviewActivity;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.MultipleChoiceAlbumActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.mine.MyBlogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class PostWithPicturesTest extends CircleTestCase {

    @Test
    public void aPostWithTwoPicturesShowsInItsCircleAndMyPosts() {
        // Two device pictures give the album two cells to choose.
        devicePicture();
        devicePicture();
        MainActivity main = openCircles("13800000003");
        // fragment_btn opens a popup whose 发帖 entry starts the launch screen.
        click(main, R.id.fragment_btn);
        PopupWindow launchMenu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(launchMenu.getContentView(), "发帖");
        Intent started = startedIntent(BlogLaunchActivity.class);
        BlogLaunchActivity launch = open(BlogLaunchActivity.class, started);
        type(launch, R.id.title_text, "第一次发帖");
        type(launch, R.id.content_text, "备孕三个月，大家好");

        // The first cell of the photos strip opens the album.
        tap(((ViewGroup) launch.photosView.getChildAt(0)).getChildAt(0));
        Intent pick = startedIntent(MultipleChoiceAlbumActivity.class);
        MultipleChoiceAlbumActivity album = open(MultipleChoiceAlbumActivity.class, pick);
        GridView grid = album.findViewById(R.id.gridview);
        // Cell 1 is ticked by its check box; a tap on cell 2 itself opens the preview, here at
        // 2/2.
        tap(grid.getChildAt(1).findViewById(R.id.check));
        tap(grid.getChildAt(2));
        Intent previewed = startedIntent(BigPicPreviewActivity.class);
        BigPicPreviewActivity preview = open(BigPicPreviewActivity.class, previewed);
        assertTrue(shows(preview.getWindow().getDecorView(), "2/2"));
        ViewPager pages = preview.findViewById(R.id.viewpager);
        // Taps the check view, the second child of a pager page, only on pages whose tag is the
        // integer 1.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View check = ((ViewGroup) pages.getChildAt(i)).getChildAt(1);
            if (Integer.valueOf(1).equals(check.getTag())) {
                tap(check);
            }
        }
        click(preview, R.id.btn_finish);
        // Preview returns to the album first, then the album to the launch screen.
        returnResult(preview, album, previewed);
        returnResult(album, launch, pick);
        waitFor("the pictures", () -> launch.bitmaps.size() == 2);
        // 2 of 6 chosen, so 4 remain.
        assertTrue(shows(launch.getWindow().getDecorView(), "已选2张，还可选4张图片"));

        clickText(launch.getWindow().getDecorView(), "发布");
        // Publishing with no circle chosen first opens BlogTopicListActivity to pick one.
        Intent topics = startedIntent(BlogTopicListActivity.class);
        BlogTopicListActivity topicList = open(BlogTopicListActivity.class, topics);
        waitFor("circles", () -> topicList.topicAdapter != null);
        clickRow(topicList.listView, "育儿心得");
        returnResult(topicList, launch, topics);
        // an upload that cannot reach the server is reported, and publishing again works
        System.setProperty("mumsay.backend", "http://127.0.0.1:9/");
        clickText(launch.getWindow().getDecorView(), "发布");
        waitFor("the failure", () -> "上传失败, 请稍后再试".equals(shownMessage(launch)));
        System.setProperty("mumsay.backend", server.getBaseUrl());
        clickText(launch.getWindow().getDecorView(), "发布");
        // A successful publish finishes the launch screen.
        waitFor("posted", launch::isFinishing);
        returnResult(launch, main, started);
        // The success message shows on main once the result is handed back.
        assertEquals("发布成功", shownMessage(main));

        FragmentBlog found = page(main, FragmentBlog.class, f -> f.orderType == 2);
        // The 6 seed posts plus this one make 7, with the new post at index 1.
        waitFor("the new post", () -> found.adapter != null && found.blogList.size() == 7);
        assertEquals("第一次发帖", found.blogList.get(1).getOoBlogTitle());
        assertEquals("育儿心得", found.blogList.get(1).getOoTopicName());
        // Both pictures are kept on the post as small pictures.
        assertEquals(2, found.blogList.get(1).getBlogSmallPics().size());
        // Clicking the circle name in the row opens that circle, whose list puts the new post
        // first.
        clickText(row(found.listView, "第一次发帖"), "育儿心得");
        TopicDetailActivity circle = follow(TopicDetailActivity.class);
        FragmentBlog circlePosts = page(circle, FragmentBlog.class, f -> f.orderType == 0);
        waitFor("the circle's posts", () -> circlePosts.adapter != null);
        assertEquals("第一次发帖", circlePosts.blogList.get(0).getOoBlogTitle());

        ((View) main.findViewById(R.id.actionbar_back).getParent()).performClick();
        // Clicking the parent of actionbar_back opens a popup with 我参与的帖子.
        PopupWindow talk = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(talk.getContentView(), "我参与的帖子");
        MyBlogActivity mine = follow(MyBlogActivity.class);
        FragmentBlog minePosts = page(mine, FragmentBlog.class, f -> true);
        waitFor("my posts", () -> minePosts.adapter != null);
        assertEquals("第一次发帖", minePosts.blogList.get(0).getOoBlogTitle());
    }

    @Test
    public void anEmptyPostIsRefusedAndTheAlbumStopsAtSix() {
        // Seven pictures, one more than the album allows.
        for (int k = 0; k < 7; k++) {
            devicePicture();
        }
        openCircles("13800000003");
        TopicDetailActivity circle = open(TopicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", "3"));
        waitFor("the circle", () -> circle.topicVO != null);
        // Posting from a circle's page preselects that circle, shown as 备孕打卡.
        click(circle, R.id.btn_launch1);
        BlogLaunchActivity launch = follow(BlogLaunchActivity.class);
        assertTrue(shows(launch.getWindow().getDecorView(), "备孕打卡"));
        View publish = launch.findViewById(R.id.actionbar_right_text);
        // Publish is disabled until something is typed; even spaces enable it, but blank fields
        // are then refused.
        assertFalse(publish.isEnabled());
        type(launch, R.id.title_text, "   ");
        assertTrue(publish.isEnabled());
        clickText(launch.getWindow().getDecorView(), "发布");
        assertEquals("标题，内容，图片必选填一项后再发帖", shownMessage(launch));

        tap(((ViewGroup) launch.photosView.getChildAt(0)).getChildAt(0));
        Intent pick = startedIntent(MultipleChoiceAlbumActivity.class);
        MultipleChoiceAlbumActivity album = open(MultipleChoiceAlbumActivity.class, pick);
        GridView grid = album.findViewById(R.id.gridview);
        // Ticks 7 check boxes; the seventh is refused with 最多选择6张.
        for (int k = 1; k <= 7; k++) {
            tap(grid.getChildAt(k).findViewById(R.id.check));
        }
        assertEquals("最多选择6张", shownMessage(album));
        click(album, R.id.btn_finish);
        // The result is delivered while the launch screen is not yet resumed.
        Shadows.shadowOf(launch).receiveResult(pick, Shadows.shadowOf(album).getResultCode(), Shadows.shadowOf(album).getResultIntent());
        // publishing waits until the chosen pictures are decoded, since only those are uploaded
        assertFalse(publish.isEnabled());
        // Resuming lets decoding finish, and publish is enabled again at 6 bitmaps.
        backTo(launch);
        waitFor("the pictures", () -> launch.bitmaps.size() == 6 && publish.isEnabled());
        // Tapping the second cell removes a picture, leaving 5 chosen and 1 free.
        tap(((ViewGroup) launch.photosView.getChildAt(0)).getChildAt(1));
        assertTrue(shows(launch.getWindow().getDecorView(), "已选5张，还可选1张图片"));
        // The first cell now opens a dialog at 1/5, the first of the 5 chosen pictures.
        tap(((ViewGroup) launch.photosView.getChildAt(0)).getChildAt(0));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/5"));
    }
}
