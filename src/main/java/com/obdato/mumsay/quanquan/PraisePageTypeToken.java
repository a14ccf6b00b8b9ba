package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

/**
 * 用户列表JSON转对象工具
 *
 */
final class PraisePageTypeToken extends TypeToken<OutputVO<PageVO<UserVO>>> {
	
	/**
	 * Same type as FocusResultTypeToken; Gson reads the generic supertype, and this field is
	 * not read here.
	 */
	final PraiseListActivity activity;

	PraisePageTypeToken(PraiseListActivity paramPraiseListActivity) {
		this.activity = paramPraiseListActivity;
	}
}
