/*
 * Subclassing captures OutputVO<UserVO>, so getType gives the parse type for the registration
 * reply.
 */
package com.obdato.mumsay.login;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class RegiestTypeToken extends TypeToken<OutputVO<UserVO>> {
	final RegiestActivity activity;

	RegiestTypeToken(RegiestActivity activity) {
		this.activity = activity;
	}

}
