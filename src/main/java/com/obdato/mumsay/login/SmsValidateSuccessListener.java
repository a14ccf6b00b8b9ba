/*
 * Second step of registration. Once the base check accepts the smsVilidate.do reply, it shows
 * loading and posts userRegiste.do with the trimmed phone, password and invitation code.
 * RegiestSuccessListener then handles the account reply.
 */
package com.obdato.mumsay.login;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.ApiResponseListener;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

final class SmsValidateSuccessListener extends ApiResponseListener {
	final RegiestActivity activity;

	SmsValidateSuccessListener(RegiestActivity argActivity) {
		activity = argActivity;
	}

	@Override
	public final boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			LoadingDialogHelper.showLoading(activity);
			Map<String, String> params = new LinkedHashMap<>();
			// The existing session user's id is included only if one is present; otherwise the
			// request has no mmUserId.
			UserVO user = UserSession.getInstance().getUserVO();
			if (user != null) {
				params.put("mmUserId", user.getMmUserId());
			}
			String recommendCode = activity.recommendCodeEditText.getText().toString().trim();
			params.put("mmUserTelphone", activity.phoneEditText.getText().toString().trim());
			params.put("mmUserLoginpass", activity.passwordEditText.getText().toString().trim());
			params.put("userInvitedCode", recommendCode);
			// An analytics event is logged only when the invitation code is non-empty after
			// trimming; the code is sent either way, possibly as "".
			if (!"".equals(recommendCode)) {
				com.analytics.agent.AnalyticsTracker.onEvent(activity.getApplicationContext(), "zc_yqm");//邀请码注册事件
			}
			ApiRequest request = new ApiRequest("userRegiste.do", params, "user", new RegiestTypeToken(activity).getType(),
				new RegiestSuccessListener(activity), new RegiestErrorListener(activity));
			RequestManager.getInstance().addRequest(request);
		}
		return super.isSuccess(obj);
	}

}
