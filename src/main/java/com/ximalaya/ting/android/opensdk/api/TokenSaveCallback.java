/*
 * Stores the access token and expiry from a reply into the TokenStore given at construction. It
 * checks the raw HTTP status rather than the JSON code. Errors and parse failures are dropped
 * without notice, and a non-200 reply is only parsed into a status that is then discarded.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.squareup.okhttp.Response;

import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;

import org.json.JSONObject;

final class TokenSaveCallback
  implements ResponseListener
{
  final TokenStore tokenStore;

  TokenSaveCallback(TokenStore tokenStore)
  {
    this.tokenStore = tokenStore;
  }

  @Override
  public final void onError(int code, String message)
  {
  }

  @Override
  public final void onResponse(Response response)
  {
    JsonResponse jsonResponse = new JsonResponse(response);
    if (response.code() == 200)
    {
      try
      {
        String body = response.body().string();
        JSONObject json = new JSONObject(body);
        this.tokenStore.saveToken(json.optString("access_token"), json.optLong("expires_in"));
      }
      catch (Exception e)
      {
      }
      return;
    }

    ApiHelper.init();
    ApiHelper.parseStatus(jsonResponse);
  }
}
