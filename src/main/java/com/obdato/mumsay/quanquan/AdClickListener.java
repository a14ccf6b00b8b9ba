/*
 * Click handler bound to one advertisement: it passes that AdvertisingVO to onAdItemclick on the
 * fragment's activity, which must be a BaseActivity.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.AdvertisingVO;

/**
 * 广告点击事件
 *
 */
final class AdClickListener implements OnClickListener {

	final FragmentQuanzi fragment;
	final AdvertisingVO ad;

	AdClickListener(FragmentQuanzi quanzi, AdvertisingVO advertisingVO) {
		fragment = quanzi;
		ad = advertisingVO;
	}

	@Override
	public void onClick(View arg0) {
		((BaseActivity) this.fragment.getActivity()).onAdItemclick(ad);
	}
}
