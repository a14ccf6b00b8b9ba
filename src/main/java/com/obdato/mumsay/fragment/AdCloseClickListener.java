/*
 * Hides the ad layout at once and saves the ad's end time, which outlasts this view.
 */
package com.obdato.mumsay.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.util.PrefsHelper;

/**
 * 关闭时间轴广告：记下广告的结束时间，showAdvertising 在此之前不再显示它。
 */
final class AdCloseClickListener implements View.OnClickListener {
	final FragmentTime time;
	final AdvertisingVO advertising;
	final RelativeLayout adLayout;

	AdCloseClickListener(FragmentTime time, AdvertisingVO advertising, RelativeLayout adLayout) {
		this.time = time;
		this.advertising = advertising;
		this.adLayout = adLayout;
	}

	@Override
	public void onClick(View v) {
		// "adEndTime" holds a single value, so closing another ad overwrites the time saved for
		// the previous one.
		PrefsHelper.putLongPref(time.getActivity(), "adEndTime", advertising.getMmAdShowEndtime());
		adLayout.setVisibility(View.GONE);
	}
}
