/*
 * Covers the start screen: the splash shows an ad image and a countdown reading 跳过 followed by 1
 * to 3, then a first run goes to the guide and on to the stage settings. Other tests tap the ad
 * and skip the countdown. They also check that the app still moves on when there is no ad, the
 * request fails, or the answer is not a success.
 */
package com.obdato.mumsay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obdato.mumsay.guide.GuideActivity;
import com.obdato.mumsay.setting.StatusSettingActivity;

import org.junit.Test;

/** Job 1: the splash with its ad and countdown, then the guide on a first run. */
public class StartTest extends AppTestCase {

    @Test
    public void firstStartShowsTheAdAndItsCountdownThenTheGuideLeadsToTheStages() {
        LoadingActivity splash = open(LoadingActivity.class);
        waitFor("the ad", () -> splash.splashImage.getDrawable() != null);
        // The countdown is matched by pattern because its number changes while the test waits.
        waitFor("the countdown", () -> splash.countdownText.getText().toString().matches("跳过 [1-3]"));
        GuideActivity guide = follow(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.viewPager_lib);
        // The test jumps to the last guide page and settles, as a user would reach the end of the
        // guide. Pressing bt_login then opens the stage settings and finishes the guide.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        settle(300);
        click(guide, R.id.bt_login);
        assertNotNull(follow(StatusSettingActivity.class));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aTapOnTheAdOpensItsPageAndSkipMovesOnAtOnce() {
        LoadingActivity splash = open(LoadingActivity.class);
        // The test waits for the image's click listener, which marks the ad as ready to tap.
        waitFor("the ad", splash.splashImage::hasOnClickListeners);
        click(splash, R.id.splash_iv);
        assertEquals(server.getBaseUrl() + "files/newmum.html",
                startedIntent(WebPageActivity.class).getStringExtra("web_url"));
        // Opening the ad page leaves the splash alive. Only the skip tap on the countdown finishes
        // it and starts the guide.
        assertFalse(splash.isFinishing());
        click(splash, R.id.countdown_tv);
        assertTrue(splash.isFinishing());
        startedIntent(GuideActivity.class);
    }

    @Test
    public void noAdOrAFailedRequestStillMovesOn() {
        // With the ads cleared, the countdown is hidden and the guide still follows.
        server.clear("ads");
        LoadingActivity splash = open(LoadingActivity.class);
        follow(GuideActivity.class);
        assertEquals(View.GONE, splash.countdownText.getVisibility());

        // A logged-in user skips the guide. So after the backend property is switched to another
        // address, the splash goes straight to MainActivity.
        logIn("13800000001");
        System.setProperty("mumsay.backend", "http://127.0.0.1:9/");
        open(LoadingActivity.class);
        startedIntent(MainActivity.class);
    }

    @Test
    public void anAdAnswerThatIsNotASuccessStillMovesOn() throws Exception {
        // refusingBackend supplies a server whose answers are not a success. stop(0) in finally
        // closes it at once, even if the guide never appears.
        com.sun.net.httpserver.HttpServer busy = refusingBackend();
        try {
            open(LoadingActivity.class);
            follow(GuideActivity.class);
        } finally {
            busy.stop(0);
        }
    }
}
