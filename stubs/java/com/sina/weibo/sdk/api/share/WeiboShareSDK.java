package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Stand-in for the Weibo SDK's share entry; Weibo is not reached. A share sent without a token
 * first signs in through the stand-in SsoHandler, whose answer goes to the given listener; the
 * shared message itself goes nowhere.
 */
public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request, String token,
                    WeiboAuthListener authListener) {
                if (TextUtils.isEmpty(token) && authListener != null) {
                    new SsoHandler(activity, null).authorize(authListener);
                }
                return request != null;
            }
        };
    }
}
