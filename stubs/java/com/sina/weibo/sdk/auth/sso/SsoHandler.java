package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's sign-in; Weibo is not reached. authorize answers the listener, on
 * the main thread, with the account id (uid) from the setting (system property) mumsay.weibo.uid,
 * a fresh access token and its lifetime.
 */
public class SsoHandler {

    /** Lifetime in seconds of the access token a sign-in hands out (30 days). */
    private static final String EXPIRES_IN = "2592000";

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", System.getProperty("mumsay.weibo.uid", "1000000001"));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", EXPIRES_IN);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** The sign-in answers without a Weibo screen, so no screen result is waited for. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
