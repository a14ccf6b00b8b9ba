/*
 * Gson type token for a raw OutputVO, holding the phone-bind activity.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class PhoneBindResultType extends TypeToken<OutputVO> {

	final PhoneBindActivity activity;

	PhoneBindResultType(PhoneBindActivity activity) {
		this.activity = activity;
	}

}
