/*
 * Gson type token for OutputVO<UserVO>, the type the profile request's response is parsed into.
 */
package com.obdato.mumsay.personal;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class UserInfoType extends TypeToken<OutputVO<UserVO>> {

	final PersonalActivity activity;

	public UserInfoType(PersonalActivity activity) {
		super();
		this.activity = activity;
	}
}
