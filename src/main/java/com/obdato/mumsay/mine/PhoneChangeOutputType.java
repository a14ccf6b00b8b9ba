/*
 * Gson type token for a raw OutputVO, holding the phone-change activity.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class PhoneChangeOutputType extends TypeToken<OutputVO> {

	final PhoneChangeActivity activity;

	PhoneChangeOutputType(PhoneChangeActivity activity) {
		this.activity = activity;
	}

}
