package com.obdato.mumsay.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token in the app's preferences, so that later shares reuse it.
 */
public final class WeiboTokenStore {

    private static final String PREFS = "weibo_token";

    public static void saveToken(Context context, Oauth2AccessToken token) {
        prefs(context).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_time", token.getExpiresTime())
                .commit();
    }

    /** Never null: without a saved token the one returned is not valid (isSessionValid false). */
    public static Oauth2AccessToken readToken(Context context) {
        SharedPreferences prefs = prefs(context);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(prefs.getString("uid", ""));
        token.setToken(prefs.getString("access_token", ""));
        token.setExpiresTime(prefs.getLong("expires_time", 0));
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
