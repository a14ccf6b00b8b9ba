/*
 * Gives Gson the full generic type of a paged user list response, so its body parses into UserVO
 * pages.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class UserListTypeToken extends TypeToken<OutputVO<PageVO<UserVO>>> {

	final BlogDetailActivity activity;

	UserListTypeToken(BlogDetailActivity activity) {
		this.activity = activity;
	}

}
