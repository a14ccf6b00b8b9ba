/*
 * Handles taps on the follow button. When isUserLand() is true, it sends a follow or unfollow
 * request for the viewed profile, with the loading dialog shown first. Otherwise it starts the
 * login flow through startActivityForLogin.
 */
package com.obdato.mumsay.personal;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;

final class LoginClickListener implements View.OnClickListener {
	
	final PersonalActivity activity;
	
	LoginClickListener(PersonalActivity enclosure) {
		activity = enclosure;
	}

	@Override
	public final void onClick(View v) {
		if (activity.isUserLand()) {
			UserVO u = activity.user;
			LoadingDialogHelper.showLoading(activity);
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO()
					.getMmUserId());
			params.put("ooToUserId", u.getMmUserId());
			// kind is "1" (follow) when not yet following, that is hasFoucs 0, and "0" (unfollow)
			// otherwise. FocusResponseListener flips the local flag the same way on success.
			params.put("kind", u.getHasFoucs() == 0 ? "1" : "0");
			// The response listener gets this same UserVO, so it updates the object whose flag
			// chose kind.
			ApiRequest request = new ApiRequest("focusUser.do", params,
					"topic", new FocusListType(activity).getType(),
					new FocusResponseListener(activity, u),
					new FocusErrorListener(activity), false);
			RequestManager.getInstance().add(request);
		} else {
			Intent intent = new Intent();
			activity.startActivityForLogin(intent);
		}
	}

}
