/*
 * Shows the first ad from a successful advertising response in the body fragment. A null or empty
 * list leaves the body unchanged, and the method returns the base class's success result.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

/** 首页广告回调。 */
final class HomeAdResponseListener extends ApiResponseListener {
	final FragmentHomeBody body;
	
	HomeAdResponseListener(FragmentHomeBody body) {
		this.body = body;
	}
	
	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			OutputVO<List<AdvertisingVO>> output = (OutputVO<List<AdvertisingVO>>) object;
			List<AdvertisingVO> adList = output.getBody().getResult();
			// Later ads in the list are ignored.
			if (adList!=null && adList.size() > 0) {
				body.showAdvertising(adList.get(0));
			}
		}
		return super.isSuccess(object);
	}

}
