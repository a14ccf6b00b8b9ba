/*
 * Receives the parsed QQ profile once UserInfoListener finishes the login chain.
 */
package com.obdato.mumsay.util;

import com.obdato.mumsay.entity.UserQQ;

public interface QqLoginCallback {
	void onUserInfo(UserQQ user);
}
