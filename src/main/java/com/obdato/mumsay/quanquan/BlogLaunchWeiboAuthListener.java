/*
 * Receives the Weibo authorization result for BlogLaunchActivity: a token parsed from the result
 * bundle is saved through WeiboTokenStore when valid, while cancel and exceptions are only logged.
 */
package com.obdato.mumsay.quanquan;

import android.os.Bundle;
import android.util.Log;

import com.obdato.mumsay.util.WeiboTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class BlogLaunchWeiboAuthListener implements WeiboAuthListener {
    final BlogLaunchActivity activity;

    BlogLaunchWeiboAuthListener(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        Log.e("TAG", "onCancel: ");
    }

    @Override
    public final void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        // A null token, or one whose session is not valid, is dropped without saving and without
        // telling the user.
        if (token != null && token.isSessionValid()) {
            WeiboTokenStore.saveToken(activity, token);
        }
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        Log.e("TAG", "onWeiboException: " + e.getMessage());
    }
}
