/*
 * On each broadcast it reads the stored user, and if one is in the session it posts a due-index
 * request for today, typed by UserInfoTypeToken, so the success listener can store the parsed
 * UserInfoVO in UserSession.
 */
package com.obdato.mumsay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LoginReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		Log.e("TAG", "LoginReceiver onReceive");
		// A LinkedHashMap keeps the parameters in insertion order when the request is built.
		Map<String, String> params = new LinkedHashMap<String, String>();
		// PrefsHelper keeps the first context it is given; a process that this broadcast starts has
		// no screen, so the stored user is read through the receiver's own context.
		PrefsHelper.getStringPref(context, "user_vo");
		UserVO userVO = UserSession.getInstance().getUserVO();
		// With no user in the session nothing is sent.
		if (userVO != null) {
			params.put("mmUserId", userVO.getMmUserId());
			params.put("mmUserUuid", userVO.getMmUserUuid());
			params.put("vType", "1");
			// The day is formatted as yyyy-MM-dd in the device's default locale, from the clock at
			// the moment the broadcast is received.
			String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
			params.put("currentDate", format);
			ApiRequest<OutputVO<UserInfoVO>> request = new ApiRequest<OutputVO<UserInfoVO>>("dueIndex.do", params,
					"due", new UserInfoTypeToken(this).getType(), new LoginSuccessListener(this),
					new LoginErrorListener(this));
			RequestManager.getInstance().add(request);
		}

	}
}
