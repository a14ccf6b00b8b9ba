/*
 * Gson type token for OutputVO<UserVO>, so a response body's result can be read as a user.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class PhoneChangeUserType extends TypeToken<OutputVO<UserVO>> {

	final PhoneChangeActivity activity;

	PhoneChangeUserType(PhoneChangeActivity activity) {
		this.activity = activity;
	}

}
