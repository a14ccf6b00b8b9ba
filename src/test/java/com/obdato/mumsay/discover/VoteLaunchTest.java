/*
 * Launches polls with a content, options and pictures picked from the device album, then finds
 * them in a circle and in the backend. The album is a separate screen, and its result is handed
 * back to the launch screen by hand. The launch screen's own result goes to the screen that
 * started it in the same way. Content of four characters or fewer, or fewer than two filled
 * options, is refused and nothing is saved.
 */
package com.obdato.mumsay.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.MultipleChoiceAlbumActivity;
import com.obdato.mumsay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: launch a poll with pictures from the device's gallery. */
public class VoteLaunchTest extends PollTestCase {

    /**
     * Fills the content, then the option fields in order. The fields named must already exist,
     * because getChildAt returns null past the last child.
     */
    static void write(VoteLaunchActivity launch, String content, String... options) {
        type(launch, R.id.vote_content_edittext, content);
        ViewGroup fields = launch.findViewById(R.id.vote_options_layout);
        for (int i = 0; i < options.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(options[i]);
        }
    }

    /**
     * The first child of photos_linear holds one preview per picked picture, followed by the add
     * tile.
     */
    static ViewGroup photos(VoteLaunchActivity launch) {
        return (ViewGroup) ((ViewGroup) launch.findViewById(R.id.photos_linear)).getChildAt(0);
    }

    /**
     * The text that counts chosen pictures and the pictures still allowed.
     */
    static String photoText(VoteLaunchActivity launch) {
        return ((TextView) launch.findViewById(R.id.photos_text2)).getText().toString();
    }

    /** Picks the device's pictures, which the album must list, with the add tile and the album. */
    static void pick(VoteLaunchActivity launch, int pictures) {
        // The add tile is the last child, and its first child opens the album.
        ViewGroup photos = photos(launch);
        ((ViewGroup) photos.getChildAt(photos.getChildCount() - 1)).getChildAt(0).performClick();
        // The album is opened with the very intent the launch screen sent, so that its result can
        // be matched to that request.
        Intent pick = startedIntent(MultipleChoiceAlbumActivity.class);
        MultipleChoiceAlbumActivity album = open(MultipleChoiceAlbumActivity.class, pick);
        java.util.List<View> checks = views(album.findViewById(R.id.gridview), R.id.check);
        // Only checkboxes that are shown count, and there must be one per device picture.
        assertEquals(pictures, checks.size());
        for (View check : checks) {
            check.performClick();
        }
        click(album, R.id.btn_finish);
        // The album must have finished before its result is handed back.
        returnResult(album, launch, pick);
    }

    static void returnResult(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        // Delivers the finished screen's result code and intent to the caller as the result of the
        // original request.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Gives the caller time to act on the result, for example to build the previews.
        settle(100);
    }

    /** The newest poll the user launched, as the backend holds it. */
    JsonObject savedPoll(String userId) {
        // Asks voteIndex for the user's launched polls (voteType 1) and takes the first as the
        // newest. An empty list throws.
        JsonArray list = JsonParser.parseString(backend("voteIndex", "mmUserId", userId, "voteType", "1"))
                .getAsJsonObject().getAsJsonArray("list");
        return list.get(0).getAsJsonObject();
    }

    /**
     * Collects, depth first and including root itself, every shown view with the id. View.NO_ID
     * matches every shown view that has no id.
     */
    static java.util.List<View> views(View root, int id) {
        java.util.List<View> found = new java.util.ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    @Test
    public void aPollWithTwoPicturesIsSavedAndListed() {
        devicePicture();
        devicePicture();
        MainActivity main = hotTab("13800000003");
        // The button opens a popup whose 发起投票 item starts the launch screen.
        click(main, R.id.fragment_btn);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发起投票");
        Intent request = startedIntent(VoteLaunchActivity.class);
        VoteLaunchActivity launch = open(VoteLaunchActivity.class, request);
        write(launch, "宝宝几岁断奶？", "一岁", "两岁");
        pick(launch, 2);
        // Two previews plus the add tile make three children.
        waitFor("the previews", () -> photos(launch).getChildCount() == 2 + 1);
        // With 2 picked and 2 more allowed, the limit is four pictures.
        assertEquals("已选2张，还可选2张图片", photoText(launch));

        // an upload that cannot reach the server is reported, and publishing again works
        System.setProperty("mumsay.backend", "http://127.0.0.1:9/");
        // Publishing first uploads the pictures, which fails against the unreachable address.
        clickText(launch.getWindow().getDecorView(), "发布");
        waitFor("the failure", () -> "上传失败".equals(shownMessage(launch)));
        // With the backend restored, a second publish must succeed from the same screen.
        System.setProperty("mumsay.backend", server.getBaseUrl());
        clickText(launch.getWindow().getDecorView(), "发布");
        waitFor("the saved poll", launch::isFinishing);
        // The main screen gets the launch result and goes on to the vote circle.
        returnResult(launch, main, request);
        VoteListActivity circle = follow(VoteListActivity.class);
        waitFor("the new poll", () -> poll(circle, "宝宝几岁断奶？") != null);
        View poll = poll(circle, "宝宝几岁断奶？");
        // A new poll starts with nobody having voted.
        assertEquals("0人参加投票", count(poll));
        // the pictures are the cells that open the big view
        assertEquals(2, views(poll.findViewById(R.id.vote_pic_layout), View.NO_ID).stream().filter(View::hasOnClickListeners).count());
        JsonObject saved = savedPoll("3");
        // Each picked picture is saved as an uploaded file address on the backend.
        assertTrue(saved.get("mmVotePic1").getAsString().matches("http.*/files/up.*"));
        assertTrue(saved.get("mmVotePic2").getAsString().matches("http.*/files/up.*"));
    }

    @Test
    public void aShortContentOrASingleOptionIsRefused() {
        logIn("13800000003");
        VoteLaunchActivity launch = open(VoteLaunchActivity.class);
        // 断奶？ has three characters, and the content must be longer than four.
        write(launch, "断奶？", "一岁", "两岁");
        clickText(launch.getWindow().getDecorView(), "发布");
        assertEquals("投票主题内容长度必须大于4个字", shownMessage(launch));

        // Only one option is filled, and at least two are needed.
        write(launch, "宝宝几岁断奶？", "一岁", "");
        clickText(launch.getWindow().getDecorView(), "发布");
        assertEquals("请输入选项，至少填两项", shownMessage(launch));
        assertFalse(launch.isFinishing());
        // The user's newest saved poll is still the one from before, so no poll was saved.
        assertEquals("备孕期间还喝咖啡吗？", savedPoll("3").get("mmVoteContent").getAsString());
    }

    @Test
    public void fromTheCircleWithAddedOptionsAndARemovedPicture() {
        devicePicture();
        devicePicture();
        logIn("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteListActivity.class).putExtra("topicId", "6");
        // The circle is built through a controller so that it can be paused while the launch
        // screen covers it and resumed afterwards.
        ActivityController<VoteListActivity> circle = Robolectric.buildActivity(VoteListActivity.class, intent).setup();
        settle(300);
        click(circle.get(), R.id.btn_launch1);
        circle.pause();
        VoteLaunchActivity launch = follow(VoteLaunchActivity.class);
        // Two 添加选项 taps take the form from two option fields to four, after which the button
        // hides.
        clickText(launch.getWindow().getDecorView(), "添加选项");
        clickText(launch.getWindow().getDecorView(), "添加选项");
        assertFalse(shows(launch.getWindow().getDecorView(), "添加选项"));
        // the second option left empty: the first, third and fourth are the poll's options
        write(launch, "宝宝几岁断奶？", "一岁", "", "两岁", "三岁");
        pick(launch, 2);
        waitFor("the previews", () -> photos(launch).getChildCount() == 2 + 1);
        ((ViewGroup) photos(launch).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("已选1张，还可选3张图片", photoText(launch));

        clickText(launch.getWindow().getDecorView(), "发布");
        waitFor("the saved poll", launch::isFinishing);
        // On resume, the circle shows the new poll.
        circle.resume();
        waitFor("the new poll", () -> poll(circle.get(), "宝宝几岁断奶？") != null);
        View poll = poll(circle.get(), "宝宝几岁断奶？");
        for (String option : new String[] {"一岁", "两岁", "三岁"}) {
            assertTrue(shows(poll, option));
        }
        JsonObject saved = savedPoll("3");
        assertTrue(saved.get("mmVotePic1").getAsString().matches("http.*/files/up.*"));
        // String.valueOf gives "null" both for a JSON null and for a missing key, so either case
        // passes.
        assertEquals("null", String.valueOf(saved.get("mmVotePic2")));
    }
}
