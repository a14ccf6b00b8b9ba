/*
 * Gson TypeToken subclass capturing OutputVO<UserVO>, holding the province screen that created it.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class ProvinceUserToken extends TypeToken<OutputVO<UserVO>> {

	final ProvinceActivity activity;

	ProvinceUserToken(ProvinceActivity activity) {
		this.activity = activity;
	}

}
