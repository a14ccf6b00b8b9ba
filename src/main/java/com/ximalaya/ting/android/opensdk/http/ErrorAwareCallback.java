/*
 * Adapts OkHttp's Callback to a ResponseListener. Responses are forwarded untouched whatever their
 * status code, and an IOException becomes error 604.
 */
package com.ximalaya.ting.android.opensdk.http;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;

import java.io.IOException;

final class ErrorAwareCallback implements Callback
{
    private final ResponseListener callback;
    
    ErrorAwareCallback(final ResponseListener callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public final void onResponse(final Response response) {
        this.callback.onResponse(response);
    }
    
    @Override
    public final void onFailure(final Request request, final IOException ex) {
        // An exception without a message still yields a readable error text.
        if (TextUtils.isEmpty(ex.getMessage())) {
            this.callback.onError(604, "http error");
            return;
        }
        this.callback.onError(604, ex.getMessage());
    }
}
