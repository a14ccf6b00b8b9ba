/*
 * Gson type token whose subclass captures the full type OutputVO<UserInfoVO> for parsing user-info
 * responses; it also holds the activity it was built with.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.google.gson.reflect.TypeToken;

final class UserInfoTypeToken extends TypeToken<OutputVO<UserInfoVO>> {

    final BaseActivity activity;

    UserInfoTypeToken(BaseActivity activity) {
        this.activity = activity;
    }
}
