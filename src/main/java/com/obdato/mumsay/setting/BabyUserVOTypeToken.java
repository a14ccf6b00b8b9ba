/*
 * Gson type token that keeps the generic OutputVO<UserVO> type at runtime through subclassing, and
 * holds a StatusBaby2Activity.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class BabyUserVOTypeToken extends TypeToken<OutputVO<UserVO>> {
	final StatusBaby2Activity	activity;

	BabyUserVOTypeToken(StatusBaby2Activity activity) {
		this.activity = activity;
	}
}
