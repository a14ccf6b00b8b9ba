/*
 * Gson type token that keeps the generic OutputVO<UserVO> type at runtime through subclassing, and
 * holds a StatusPregnancyActivity.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class PregnancyUserVOTypeToken extends TypeToken<OutputVO<UserVO>> {
	final StatusPregnancyActivity activity;

	PregnancyUserVOTypeToken(StatusPregnancyActivity activity) {
		this.activity = activity;
	}
}
