package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's open-API client. Weibo's server is not rebuilt, so every request
 * answers the listener, on the main thread, with a WeiboException naming the URL.
 */
public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(final String url, WeiboParameters params, String httpMethod,
            final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("Weibo open API not available: " + url));
            }
        });
    }
}
