/*
 * Takes the ad list out of a successful response and posts it to the loader's handler as message
 * 14. A null or empty list sends no message.
 */
package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

final class AdSuccessCallback extends ApiResponseListener {
	
	final AdLoader owner;
	
	AdSuccessCallback(AdLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final boolean isSuccess(Object data) {
		if (super.isSuccess(data)) {
			List<AdvertisingVO> advList = (List<AdvertisingVO>) ((OutputVO<List<AdvertisingVO>>)data).getBody().getResult();
			if (advList != null && advList.size() > 0) {
				owner.sendMessageWithData(14, advList);
			}
		}
		return super.isSuccess(data);
	}
	
}
