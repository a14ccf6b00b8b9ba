/*
 * Parses an OkHttp response body into a ResultList of Track and delivers it, or an error, to a
 * ResultCallback via ApiHelper.dispatcher. Unlike the paged callbacks it keeps no parameter map
 * and posts the list unchanged. Network errors arrive through onError with their own code.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.model.track.ResultList;
import com.ximalaya.ting.android.opensdk.util.Logger;

import java.lang.reflect.Type;

public final class TrackListCallback implements ResponseListener
{
    private final ResultCallback callback;
    
    public TrackListCallback(final ResultCallback resultCallback) {
        super();
        this.callback = resultCallback;
    }
    
    @Override
    public final void onError(final int code, final String message) {
        // Like onResponse, this delivers the error through the dispatcher.
        ApiHelper.dispatcher.postError(code, message, this.callback);
    }
    
    @Override
    public final void onResponse(final Response response) {
        final JsonResponse jsonResponse = new JsonResponse(response);
        // Starts empty so the log in the catch still has a value if readBody itself throws.
        String readBody = "";
        final Type type = new TrackListTypeToken(this).getType();
        try {
            readBody = jsonResponse.readBody();
            final ResultList trackList = (ResultList)JsonResponse.fromJson2(type, readBody);
            ApiHelper.dispatcher.postSuccess(this.callback, trackList);
        }
        catch (Exception ex) {
            Logger.log("XIMALAYASDK", "response json str:" + readBody);
            // An exception with a null or empty message gets a fixed text instead; both cases post
            // code 603.
            if (!TextUtils.isEmpty(ex.getMessage())) {
                ApiHelper.dispatcher.postError(603, ex.getMessage(), this.callback);
                return;
            }
            ApiHelper.dispatcher.postError(603, "parse response json data error", this.callback);
        }
    }
}
