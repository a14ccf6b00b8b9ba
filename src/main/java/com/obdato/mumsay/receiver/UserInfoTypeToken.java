/*
 * Captures the generic type OutputVO<UserInfoVO> through a TypeToken subclass, so Gson can parse
 * the due-index response into it.
 */
package com.obdato.mumsay.receiver;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.google.gson.reflect.TypeToken;

final class UserInfoTypeToken extends TypeToken<OutputVO<UserInfoVO>> {
	final LoginReceiver loginReceiver;

	UserInfoTypeToken(LoginReceiver loginreceiver) {
		super();
		loginReceiver = loginreceiver;
	}
}
