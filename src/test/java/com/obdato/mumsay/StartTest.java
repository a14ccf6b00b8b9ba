package com.obdato.mumsay;

import static org.junit.Assert.assertNotNull;

import com.obdato.mumsay.guide.GuideActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartShowsTheSplashAdThenTheGuide() {
        LoadingActivity splash = open(LoadingActivity.class);
        waitFor("the ad", () -> splash.splashImage.getDrawable() != null);
        GuideActivity guide = follow(GuideActivity.class);
        assertNotNull(guide.findViewById(R.id.viewPager_lib));
    }
}
