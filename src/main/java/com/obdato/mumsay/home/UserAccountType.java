/*
 * A Gson TypeToken keeping the type OutputVO<UserAccountVO> for parsing user-account responses.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserAccountVO;
import com.google.gson.reflect.TypeToken;

final class UserAccountType extends TypeToken<OutputVO<UserAccountVO>> {
	final FragmentPageHome home;
	
	UserAccountType(FragmentPageHome home) {
		this.home = home;
	}
}
