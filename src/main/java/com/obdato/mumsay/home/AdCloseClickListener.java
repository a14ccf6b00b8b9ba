/*
 * Handles a tap on the ad's close button. It saves the ad's show-end time in preferences, then
 * hides both the ad layout and the bottom layout.
 */
package com.obdato.mumsay.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.util.PrefsHelper;

/** 广告关闭按钮点击事件。 */
final class AdCloseClickListener implements View.OnClickListener {
	final FragmentHomeBody body;
	final AdvertisingVO advertising;
	final  RelativeLayout adLayout;
	final  LinearLayout bottomLayout;
	
	AdCloseClickListener(FragmentHomeBody body, AdvertisingVO advertising, RelativeLayout adLayout, LinearLayout bottomLayout) {
		this.body = body;
		this.advertising = advertising;
		this.adLayout = adLayout;
		this.bottomLayout = bottomLayout;
	}


	@Override
	public void onClick(View v) {
		// The end time is written before the views are hidden. It is stored under "adEndTime", and
		// that key is where other code must read it back.
		PrefsHelper.putLongPref(body.getActivity(), "adEndTime", advertising.getMmAdShowEndtime());
		// 隐藏当前广告
		adLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
	}

}
