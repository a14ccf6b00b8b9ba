/*
 * Captures a raw OutputVO as the parse type for the code-check reply, whose body is not read.
 */
package com.obdato.mumsay.login;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class SmsValidateTypeToken extends TypeToken<OutputVO> {

	final RegiestActivity activity;

	SmsValidateTypeToken(RegiestActivity activity) {
		this.activity = activity;
	}

}
