/*
 * Fetches ads for the blog page, and AdSuccessCallback posts any non-empty list to the handler as
 * message 14. It is driven by BaseLoader.loadPage, which sends 103 first and then calls load with
 * an empty parameter map. The what argument is not read here.
 */
package com.obdato.mumsay.quanquan.loader;

import android.content.Context;
import android.os.Handler;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.Map;

public final class AdLoader extends BaseLoader {
	
	public AdLoader(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	protected final void load(Map<String, String> params, int what) {
		UserVO userVO = UserSession.getInstance().getUserVO();
		// With no session user, no request is made, so no ad message follows the 103.
		if (userVO != null) {
			params.put("mmUserId", userVO.getMmUserId());
			params.put("mmUserPosition", "\u6e56\u5317\u7701\u6b66\u6c49\u5e02");
			params.put("mmUserPage", "blog");
			params.put("mmMethodV", "1");
			ApiRequest request = new ApiRequest("previewAd.do", params, "topic",
					new AdListType(this).getType(), new AdSuccessCallback(this), new AdErrorCallback(this));
			// use the cache when offline or not on wifi
			request.setLoadFromCache(!AppUtil.isNetworkAvailable((Context)UserSession.getInstance().getTopActivity())
					|| !AppUtil.getNetworkType(UserSession.getInstance().getTopActivity()).equals("wifi"));
			RequestManager.getInstance().add(request);
		}
	}
}
