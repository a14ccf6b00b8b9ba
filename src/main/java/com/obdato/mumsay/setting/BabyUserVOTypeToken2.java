/*
 * Gson type token that keeps the generic OutputVO<UserVO> type at runtime through subclassing, and
 * holds a StatusBabyActivity.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class BabyUserVOTypeToken2 extends TypeToken<OutputVO<UserVO>> {
	final StatusBabyActivity	activity;

	BabyUserVOTypeToken2(StatusBabyActivity activity) {
		this.activity = activity;
	}
}
