/*
 * Gives Gson the generic answer type OutputVO<UserInfoVO>, which a plain class literal cannot
 * express; head is only stored.
 */
package com.obdato.mumsay.weekly;

import com.google.gson.reflect.TypeToken;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;

final class DueIndexTypeToken extends TypeToken<OutputVO<UserInfoVO>> {
	final FragmentWeeklyHeadBaby head;

	DueIndexTypeToken(FragmentWeeklyHeadBaby head) {
		this.head = head;
	}
}
