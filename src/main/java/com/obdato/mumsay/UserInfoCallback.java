/*
 * Callback that receives a UserInfoVO, which is null when the lookup failed.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.UserInfoVO;

public interface UserInfoCallback {
    void onUserInfo(UserInfoVO user);
}
