/*
 * Handles the logout reply. On success it stops push delivery and replaces the session user with
 * an empty one. It then opens StatusSettingActivity and finishes the settings screen. The return
 * value repeats the base success check.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.setting.StatusSettingActivity;
import com.obdato.mumsay.volley.ApiResponseListener;

final class LogoutCallback extends ApiResponseListener {

	final SettingActivity activity;

	LogoutCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			OutputVO<UserVO> out = (OutputVO<UserVO>) obj;
			ResultVO<UserVO> body = out.getBody();
			// 停止推送
			JPushInterface.stopPush(activity.getApplicationContext());
			// 清空UserSession，覆盖vo
			UserSession.getInstance().setUserVO(new UserVO());
			// Starting the next screen before finish keeps the settings screen off the back stack.
			Intent intent = new Intent(activity, StatusSettingActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		return super.isSuccess(obj);
	}

}
