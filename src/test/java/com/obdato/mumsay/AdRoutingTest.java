/*
 * Drives MoreArticleActivity against the test backend: first the banner the backend serves, then
 * ads built by hand and passed to onAdItemclick. Each started intent is read back from
 * Robolectric's application shadow and checked for its target class and extras.
 */
package com.obdato.mumsay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdato.mumsay.discover.VoteDetailActivity;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.quanquan.BlogDetailActivity;
import com.obdato.mumsay.quanquan.TopicDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** BaseActivity's ad routing: each kind of ad opens its screen. */
public class AdRoutingTest extends AppTestCase {

    /**
     * A bare ad with only type and link; here type 0 carries in-app links like topic?ooTopicId:2
     * and type 1 web addresses.
     */
    private static AdvertisingVO ad(int type, String link) {
        AdvertisingVO ad = new AdvertisingVO();
        ad.setMmAdType(type);
        ad.setMmAdLinkAddr(link);
        return ad;
    }

    @Test
    public void theFeedsBannerOpensItsSpecialAndItsVote() {
        logIn("13800000001");
        MoreArticleActivity feed = open(MoreArticleActivity.class);
        ViewGroup banner = feed.findViewById(R.id.viewPager_lib);
        // The banner's pictures come from the backend after the screen opens, so the test waits
        // for them.
        waitFor("the banner", () -> banner.getChildCount() > 0);

        // the banner turns by itself: each of its pictures is tapped once
        Map<String, Intent> opened = new HashMap<>();
        // Intents are keyed by target class, so the order of the pictures does not matter; a
        // second picture for the same screen would replace the first.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each click reads its own
            // start; a picture that started nothing gives null and fails on getComponent.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened.put(intent.getComponent().getClassName(), intent);
        }
        assertEquals("1", opened.get(VoteDetailActivity.class.getName()).getStringExtra("voteId"));
        Intent special = opened.get(SpecialIntroActivity.class.getName());
        assertEquals("201", special.getStringExtra("labelSpecialId"));

        // Opening the special with the banner's own intent checks that labelSpecialId 201 reaches
        // the backend's special and its title.
        SpecialIntroActivity intro = open(SpecialIntroActivity.class, special);
        waitFor("the special", () -> "孕期吃对每一餐".equals(
                ((TextView) intro.findViewById(R.id.tv_special_title)).getText().toString()));
    }

    @Test
    public void circlePostAndWebAdsOpenTheirScreens() {
        logIn("13800000001");
        MoreArticleActivity screen = open(MoreArticleActivity.class);

        // The id in each in-app link becomes the target's extra, e.g. ooTopicId:2 gives topicId
        // "2".
        screen.onAdItemclick(ad(0, "topic?ooTopicId:2"));
        assertEquals("2", startedIntent(TopicDetailActivity.class).getStringExtra("topicId"));
        screen.onAdItemclick(ad(0, "blog?ooBlogId:1"));
        assertEquals("1", startedIntent(BlogDetailActivity.class).getStringExtra("blogId"));

        // a web link with an article opens the article page, others the web page; both get the user
        String base = server.getBaseUrl() + "files/";
        screen.onAdItemclick(ad(1, base + "mmxt_content.html?mmArticleId=101"));
        Intent article = startedIntent(WebPageDetailActivity.class);
        assertEquals("101", article.getStringExtra("articleId"));
        // The logged-in user's id, 1 here, is appended with & after an existing query and with ?
        // otherwise, as the next case shows.
        assertEquals(base + "mmxt_content.html?mmArticleId=101&mmUserId=1", article.getStringExtra("web_url"));
        AdvertisingVO web = ad(1, base + "activity.html");
        screen.onAdItemclick(web);
        Intent page = startedIntent(WebPageActivity.class);
        assertEquals(base + "activity.html?mmUserId=1", page.getStringExtra("web_url"));
        assertTrue(page.hasExtra("adv_vo"));

        // a link of no known kind opens nothing
        screen.onAdItemclick(ad(0, "unknown?id:3"));
        // settle lets any pending start happen before asserting none did; startedIntent would not
        // do here, since it waits for a start.
        settle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
