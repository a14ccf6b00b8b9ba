/*
 * Subclassing TypeToken keeps OutputVO<UserInfoVO> at runtime, so Gson can parse the pregnancy
 * header's reply.
 */
package com.obdato.mumsay.fragment;

import com.google.gson.reflect.TypeToken;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;

final class PregnancyTypeToken extends TypeToken<OutputVO<UserInfoVO>> {
	final FragmentTimeHeadPregnancy head;

	PregnancyTypeToken(FragmentTimeHeadPregnancy head) {
		this.head = head;
	}
}
