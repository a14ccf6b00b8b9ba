/*
 * Gson type token for a raw OutputVO, holding the phone-change activity.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class PhoneChangeResultType extends TypeToken<OutputVO> {

	final PhoneChangeActivity activity;

	PhoneChangeResultType(PhoneChangeActivity activity) {
		this.activity = activity;
	}

}
