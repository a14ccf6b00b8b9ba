/*
 * Gson type token that reads the reply as one UserInfoVO in OutputVO, matching
 * BabySuccessListener's cast.
 */
package com.obdato.mumsay.fragment;

import com.google.gson.reflect.TypeToken;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;

final class BabyTypeToken extends TypeToken<OutputVO<UserInfoVO>> {
	final FragmentTimeHeadBaby head;

	BabyTypeToken(FragmentTimeHeadBaby head) {
		this.head = head;
	}
}
