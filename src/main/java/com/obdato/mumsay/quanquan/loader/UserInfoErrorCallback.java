/*
 * Error listener for the user info request. After ApiErrorListener handles the error, it sends
 * 108, following the 109 that UserInfoLoader sends before the request.
 */
package com.obdato.mumsay.quanquan.loader;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class UserInfoErrorCallback extends ApiErrorListener {
	
	final UserInfoLoader owner;
	
	UserInfoErrorCallback(UserInfoLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		owner.sendMessage(108);
	}
	
}
