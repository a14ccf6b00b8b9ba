package com.obdato.mumsay.util;

import com.obdato.mumsay.entity.UserWeibo;

/**
 * Told by WeiboLoginHelper when a Weibo sign-in has brought the user's profile.
 */
public interface UserWeiboCallback {
    void onUserLoaded(UserWeibo user);
}
