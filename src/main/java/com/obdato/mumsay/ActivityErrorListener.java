/*
 * Turns a failed request into a null user-info callback, after the inherited error handling has
 * run, so a caller waiting for user info still gets an answer.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * 请求失败时回调空结果
 * 
 */
class ActivityErrorListener extends ApiErrorListener {
    private final BaseActivity activity;
    private final UserInfoCallback callback;

    ActivityErrorListener(BaseActivity activity, UserInfoCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError e) {
        super.onErrorResponse(e);
        // A null callback is allowed; then only the base class handles the error.
        if (callback != null) {
            callback.onUserInfo(null);
        }
    }
}
