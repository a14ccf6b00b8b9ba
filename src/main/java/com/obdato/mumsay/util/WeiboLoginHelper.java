/*
 * Sets up the Weibo login button: init gives it the app's auth settings and a listener. A
 * completed sign-in with a valid token is saved through WeiboTokenStore. The token and uid are
 * then sent to the users/show endpoint, and Gson parses the JSON reply into a UserWeibo for the
 * callback. Errors from the sign-in or from the profile request go through fail, which logs and
 * shows a toast; a cancelled sign-in does nothing.
 */
package com.obdato.mumsay.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obdato.mumsay.entity.UserWeibo;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.widget.LoginButton;

/**
 * Weibo sign-in through the Weibo login button: the token is stored (WeiboTokenStore), then the
 * user's profile is fetched from Weibo and handed to the callback.
 */
public final class WeiboLoginHelper {

    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "http://www.sina.com";
    private static final String USER_URL = "https://api.weibo.com/2/users/show.json";

    public static void init(final Activity activity, LoginButton button, final UserWeiboCallback callback) {
        button.setWeiboAuthInfo(new AuthInfo(activity, APP_KEY, REDIRECT_URL, ""), new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                // A missing or expired token only shows an authorisation toast; nothing is saved
                // and the callback is not called.
                if (token == null || !token.isSessionValid()) {
                    Toast.makeText(activity, "微博授权失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saved before the profile request, so the token is kept even if that request
                // fails.
                WeiboTokenStore.saveToken(activity, token);
                WeiboParameters params = new WeiboParameters(APP_KEY);
                params.put("access_token", token.getToken());
                params.put("uid", token.getUid());
                new AsyncWeiboRunner(activity).requestAsync(USER_URL, params, "GET", new RequestListener() {
                    @Override
                    public void onComplete(String response) {
                        // The reply is parsed as it arrives, and the callback gets whatever Gson
                        // builds from it.
                        callback.onUserLoaded(new Gson().fromJson(response, UserWeibo.class));
                    }

                    @Override
                    public void onWeiboException(WeiboException e) {
                        fail(activity, e);
                    }
                });
            }

            @Override
            public void onWeiboException(WeiboException e) {
                fail(activity, e);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    static void fail(Activity activity, WeiboException e) {
        Log.e("TAG", "weibo login: " + e.getMessage());
        Toast.makeText(activity, "微博登录失败", Toast.LENGTH_SHORT).show();
    }
}
