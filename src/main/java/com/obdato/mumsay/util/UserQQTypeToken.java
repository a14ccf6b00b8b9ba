/*
 * TypeToken subclass whose getType() gives Gson the UserQQ type when parsing profile responses.
 */
package com.obdato.mumsay.util;

import com.obdato.mumsay.entity.UserQQ;
import com.google.gson.reflect.TypeToken;

final class UserQQTypeToken extends TypeToken<UserQQ> {

	final UserInfoListener parent;

	UserQQTypeToken(UserInfoListener parent) {
		this.parent = parent;
	}

}
