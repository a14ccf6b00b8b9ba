package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Weibo SDK's open-API client; Weibo's server is not reached. users/show answers
 * the listener, on the main thread, with the profile of the account named by the "uid" param: the
 * screen name from the setting (system property) mumsay.weibo.nickname, no gender, picture or
 * location. Any other request answers with a WeiboException naming the URL.
 */
public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(final String url, WeiboParameters params, String httpMethod,
            final RequestListener listener) {
        final String profile = url.endsWith("users/show.json") ? profile(params.get("uid")) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    listener.onComplete(profile);
                } else {
                    listener.onWeiboException(new WeiboException("Weibo open API not available: " + url));
                }
            }
        });
    }

    private static String profile(Object uid) {
        if (uid == null) {
            return null;
        }
        try {
            JSONObject answer = new JSONObject();
            answer.put("id", String.valueOf(uid));
            answer.put("screen_name", System.getProperty("mumsay.weibo.nickname", "微博用户"));
            answer.put("gender", "");
            answer.put("location", "");
            answer.put("avatar_large", "");
            return answer.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
