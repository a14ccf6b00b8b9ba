/*
 * Gson type token giving OutputVO<PageVO<UserVO>>, the type LoginClickListener passes for parsing
 * the follow request's response.
 */
package com.obdato.mumsay.personal;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class FocusListType extends
		TypeToken<OutputVO<PageVO<UserVO>>> {

	final PersonalActivity activity;

	public FocusListType(PersonalActivity activity) {
		super();
		this.activity = activity;
	}
}
