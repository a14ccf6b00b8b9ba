/*
 * Sends a request asynchronously through HttpClient2, wrapping the caller's listener in
 * TokenRefreshCallback so that a 206 status can trigger a token refresh and a signed retry using
 * the given parameters, URL and secret.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.squareup.okhttp.Request;

import com.ximalaya.ting.android.opensdk.http.HttpClient2;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;

import java.util.Map;

public final class ApiRequester
{
  public static void sendRequest(Request request, ResponseListener listener, Map<String, String> params, String apiUrl, String appSecret)
  {
    HttpClient2.enqueue(request, new TokenRefreshCallback(listener, appSecret, params, apiUrl));
  }
}
