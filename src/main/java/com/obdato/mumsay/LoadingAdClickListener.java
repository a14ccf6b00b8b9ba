/*
 * Handles a tap on the splash ad: it stops the countdown, records an analytics event, and opens
 * the ad's link in a web page, passing the ad along.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.entity.AdvertisingVO;

/**
 * 点击广告位进入网页
 * 
 */
class LoadingAdClickListener implements OnClickListener {
    private final LoadingAdResponseListener listener;
    private final AdvertisingVO ad;

    LoadingAdClickListener(LoadingAdResponseListener listener, AdvertisingVO ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        // This runs before the web page opens, the same first step the skip button takes before it
        // opens the next page.
        LoadingActivity.markCountdownFinished(listener.activity);
        com.analytics.agent.AnalyticsTracker.onEvent(listener.activity, "sp_ads");
        listener.activity.startWebPage(ad.getMmAdLinkAddr(), ad);
    }
}
