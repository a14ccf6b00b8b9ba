/*
 * Base class for the loaders. Subclasses set handler and fill the request parameters in load.
 * loadPage sends message 103 first and then calls load with a fresh ordered map. Results reach the
 * UI only as Handler messages, and each send is skipped while handler is null.
 */
package com.obdato.mumsay.quanquan.loader;

import android.os.Handler;
import android.os.Message;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseLoader {
	
	protected Handler handler;
	/**
	 * pageNo and pageSize are set by subclasses and sent as paging parameters.
	 */
	protected int pageNo;
	protected int pageSize;
	
	protected abstract void load(Map<String, String> params, int what);
	
	/**
	 * Any session state other than "viewer" counts as logged in. The session must hold a user.
	 */
	public static boolean isLoggedIn() {
		UserVO userVO = UserSession.getInstance().getUserVO();
		return !"viewer".equals(userVO.getMmUserState());
	}
	
	protected final void sendMessage(int what) {
		if (handler != null) {
			Message.obtain(handler, what, null).sendToTarget();
		}
	}
	
	protected final void sendMessageWithData(int what, Object data) {
		if (handler != null) {
			Message.obtain(handler, what, data).sendToTarget();
		}
	}
	
	public final void loadPage(int what) {
		sendMessage(103);
		Map<String, String> params = new LinkedHashMap<String, String>();
		load(params, what);
	}
}
