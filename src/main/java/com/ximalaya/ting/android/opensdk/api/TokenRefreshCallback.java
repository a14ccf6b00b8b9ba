/*
 * Wraps a ResponseListener: replies with JSON code 200 pass straight through, and others are
 * parsed into an ApiStatus via ApiHelper. For status 206 it synchronously fetches a new access
 * token by form POST and stores it in TokenStore. It then rebuilds the original call as a signed
 * GET with common parameters and delivers that retry's outcome. Each handled outcome ends in one
 * call to the wrapped listener, with local codes 603 for unparseable data, 606 when the token
 * request cannot be built, 601 when signing fails and 604 for I/O errors.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.ximalaya.ting.android.opensdk.http.HttpClient2;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.RequestSigner;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Retries the request once with a fresh access token when the server answers with code 206.
 */
final class TokenRefreshCallback
  implements ResponseListener
{
  /**
   * These fields keep what is needed to rebuild and re-sign the original request for the retry.
   */
  private final ResponseListener callback;
  private final String appSecret;
  private final Map params;
  private final String apiUrl;

  TokenRefreshCallback(ResponseListener callback, String appSecret, Map params, String apiUrl)
  {
    this.callback = callback;
    this.appSecret = appSecret;
    this.params = params;
    this.apiUrl = apiUrl;
  }

  @Override
  public final void onError(int code, String message)
  {
    this.callback.onError(code, message);
  }

  @Override
  public final void onResponse(Response response)
  {
    JsonResponse jsonResponse = new JsonResponse(response);
    // A JSON code of 200 hands the original response straight to the wrapped listener.
    if (jsonResponse.getCode() == 200)
    {
      this.callback.onResponse(response);
      return;
    }

    ApiHelper.init();
    ApiStatus status = ApiHelper.parseStatus(jsonResponse);
    // A missing status or empty message is reported as 603 rather than forwarded.
    if ((status == null) || (TextUtils.isEmpty(status.getMessage())))
    {
      this.callback.onError(603, "parse data error");
      return;
    }
    // Only code 206 leads to a token refresh; any other status is forwarded unchanged.
    if (status.getCode() != 206)
    {
      this.callback.onError(status.getCode(), status.getMessage());
      return;
    }

    Request.Builder tokenRequest;
    try
    {
      TokenStore.getInstance();
      // Any exception while building the token POST is reported as 606.
      tokenRequest = RequestSigner.buildFormPostRequest("https://api.ximalaya.com/oauth2/secure_access_token", TokenStore.getTokenParams());
    }
    catch (Exception e)
    {
      this.callback.onError(606, "get accesstoken fail");
      return;
    }

    try
    {
      // The token request and the retry both go through HttpClient2.execute, so an IOException
      // from either lands in the catch below as 604.
      Response tokenResponse = HttpClient2.execute(tokenRequest.build());
      JsonResponse tokenJson = new JsonResponse(tokenResponse);
      if (tokenJson.getCode() == 200)
      {
        try
        {
          String body = tokenResponse.body().string();
          JSONObject json = new JSONObject(body);
          // optString and optLong yield an empty string and 0 when a field is absent; only a body
          // read or JSON parse exception yields 603.
          TokenStore.getInstance().saveToken(json.optString("access_token"), json.optLong("expires_in"));
        }
        catch (Exception e)
        {
          this.callback.onError(603, "parse data error");
          return;
        }

        Request retryRequest;
        try
        {
          // Common parameters are added to the stored ones before signing with the app secret; any
          // exception here is reported as 601.
          retryRequest = RequestSigner.buildSignedGetRequest(this.appSecret, ApiHelper.addCommonParams(this.params), this.apiUrl).build();
        }
        catch (Exception e)
        {
          this.callback.onError(601, "exception occurs when caculate signature");
          return;
        }

        Response retryResponse = HttpClient2.execute(retryRequest);
        JsonResponse retryJson = new JsonResponse(retryResponse);
        // The retry happens once: a second 206 is forwarded to onError like any other status, not
        // refreshed again.
        if (retryJson.getCode() == 200)
        {
          this.callback.onResponse(retryResponse);
          return;
        }

        ApiHelper.init();
        ApiStatus retryStatus = ApiHelper.parseStatus(retryJson);
        if ((retryStatus != null) && (!TextUtils.isEmpty(retryStatus.getMessage())))
        {
          this.callback.onError(retryStatus.getCode(), retryStatus.getMessage());
          return;
        }

        this.callback.onError(603, "parse data error");
        return;
      }

      // A non-200 token reply reports the token endpoint's own status, or 603 if it cannot be
      // parsed.
      ApiHelper.init();
      ApiStatus tokenStatus = ApiHelper.parseStatus(tokenJson);
      if ((tokenStatus != null) && (!TextUtils.isEmpty(tokenStatus.getMessage())))
      {
        this.callback.onError(tokenStatus.getCode(), tokenStatus.getMessage());
        return;
      }

      this.callback.onError(603, "parse data error");
    }
    catch (IOException e)
    {
      // The exception message is used when present, otherwise a fixed text.
      if (!TextUtils.isEmpty(e.getMessage()))
      {
        this.callback.onError(604, e.getMessage());
        return;
      }
      this.callback.onError(604, "http error");
    }
  }
}
