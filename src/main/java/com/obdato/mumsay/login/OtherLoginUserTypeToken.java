/*
 * Subclassing captures OutputVO<UserVO>, so getType gives the parse type for the third-party login
 * reply.
 */
package com.obdato.mumsay.login;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class OtherLoginUserTypeToken extends TypeToken<OutputVO<UserVO>> {

	final LoginActivity activity;

	OtherLoginUserTypeToken(LoginActivity argActivity) {
		activity = argActivity;
	}

}
