/*
 * Gson TypeToken subclass that keeps OutputVO<UserVO> as the parse type for the user info
 * response.
 */
package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class UserInfoType extends TypeToken<OutputVO<UserVO>> {
		
	final UserInfoLoader owner;
	
	UserInfoType(UserInfoLoader owner) {
		super();
		this.owner = owner;
	}
	
}
