/*
 * Click handler for one home-page ad. It hands the ad it was built with to the hosting
 * BaseActivity's onAdItemclick, then logs an analytics event. The host must be a BaseActivity.
 */
package com.obdato.mumsay.home;

import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.AdvertisingVO;

/** 广告点击事件。 */
final class AdClickListener implements View.OnClickListener {
	final FragmentHomeBody body;
	final AdvertisingVO advertising;
	
	AdClickListener(FragmentHomeBody body, AdvertisingVO advertising) {
		this.body = body;
		this.advertising = advertising;
	}

	@Override
	public void onClick(View v) {
		((BaseActivity) body.getActivity()).onAdItemclick(advertising);
		com.analytics.agent.AnalyticsTracker.onEvent(body.getActivity(), "ads_shouye");
	}

}
