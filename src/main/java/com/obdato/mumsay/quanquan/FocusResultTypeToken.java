/*
 * Gson type token that captures OutputVO<PageVO<UserVO>>, so a response body decodes into a page
 * of users for PraiseListActivity.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

/**
 * 用户列表JSON转对象工具
 *
 */
final class FocusResultTypeToken extends TypeToken<OutputVO<PageVO<UserVO>>> {
	
	final PraiseListActivity activity;

	FocusResultTypeToken(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}
}
