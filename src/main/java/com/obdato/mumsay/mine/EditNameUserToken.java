package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for OutputVO<UserVO>; the subclass keeps the generic argument.
 */
final class EditNameUserToken extends TypeToken<OutputVO<UserVO>> {

	final EditNameActivity activity;

	EditNameUserToken(EditNameActivity activity) {
		this.activity = activity;
	}

}
