/*
 * Reloads the signed-in user's own profile. loadPage sends 103, and load then adds the user id,
 * sends 109 and queues the request. Only code 100 maps to queryOoUserInfo.do, and it sends the
 * session user's id as both mmUserId and ooUserId.
 */
package com.obdato.mumsay.quanquan.loader;

import android.os.Handler;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.Map;

public final class UserInfoLoader extends BaseLoader {

	public UserInfoLoader(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	protected final void load(Map<String, String> params, int what) {
		String url = null;
		String jsonKey = null;
		UserVO userVO = UserSession.getInstance().getUserVO();
		params.put("mmUserId", userVO.getMmUserId());
		switch(what) {
		case 100:
			url = "queryOoUserInfo.do";
			jsonKey = "ooUser";
			params.put("ooUserId", userVO.getMmUserId());
			break;
		}
		
		ApiRequest request = new ApiRequest(url, params, jsonKey,
				new UserInfoType(this).getType(), new UserInfoSuccessCallback(this, what), new UserInfoErrorCallback(this));
		// 109 goes out before the request is queued, so the handler gets it ahead of the success
		// or error message.
		sendMessage(109);
		RequestManager.getInstance().add(request);
	}
	
}
