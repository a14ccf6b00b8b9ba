/*
 * Gson type token for OutputVO<UserVO>, the generic shape needed for the body's result to be read
 * as a user.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class PasswordSettingUserType extends TypeToken<OutputVO<UserVO>> {

	final PasswordSettingActivity activity;

	PasswordSettingUserType(PasswordSettingActivity activity) {
		this.activity = activity;
	}

}
