/*
 * Passes the tapped timeline ad to the host activity's onAdItemclick. The cast needs the
 * fragment's activity to be a BaseActivity, otherwise the click throws ClassCastException.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.AdvertisingVO;

/** 时间轴广告点击：交给宿主页面处理广告跳转。 */
final class AdClickListener implements View.OnClickListener {
	final FragmentTime time;
	final AdvertisingVO advertising;

	AdClickListener(FragmentTime time, AdvertisingVO advertising) {
		this.time = time;
		this.advertising = advertising;
	}

	@Override
	public void onClick(View v) {
		((BaseActivity) time.getActivity()).onAdItemclick(advertising);
	}
}
