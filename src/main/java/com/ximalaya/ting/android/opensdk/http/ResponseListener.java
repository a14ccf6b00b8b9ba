/*
 * Receives either a raw OkHttp response or a numeric error with message.
 */
package com.ximalaya.ting.android.opensdk.http;

import com.squareup.okhttp.Response;

public interface ResponseListener
{
    void onError(final int code, final String message);
    
    void onResponse(final Response response);
}
