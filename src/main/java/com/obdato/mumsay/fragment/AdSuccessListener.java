package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

/**
 * The ad request is the timeline's own part of a header refresh: the first ad is shown and the
 * refresh header is closed.
 */
final class AdSuccessListener extends ApiResponseListener {
	final FragmentTime time;

	AdSuccessListener(FragmentTime time) {
		this.time = time;
	}

	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			List<AdvertisingVO> adList = ((OutputVO<List<AdvertisingVO>>) object).getBody().getResult();
			if (adList != null && adList.size() > 0) {
				FragmentTime.showAdvertising(time, adList.get(0));
			}
		}
		time.refreshView.onHeaderRefreshComplete();
		return super.isSuccess(object);
	}
}
