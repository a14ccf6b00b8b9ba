/*
 * Converts an OkHttp response into a TrackPageList for a ResultCallback and posts every outcome
 * through ApiHelper.dispatcher. onResponse reads the whole body and parses it with the
 * TrackPageTypeToken2 type. It then records the page count as the string entry total_page in the
 * shared parameter map, attaches that map to the page, and posts success. Any failure in that
 * chain posts 603 instead, with the exception's message or a fixed fallback.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.model.track.TrackPageList;
import com.ximalaya.ting.android.opensdk.util.Logger;

import java.lang.reflect.Type;
import java.util.Map;

final class TrackPageCallback2 implements ResponseListener
{
    private final Map params;
    private final ResultCallback callback;
    
    TrackPageCallback2(final Map params, final ResultCallback resultCallback) {
        super();
        this.params = params;
        this.callback = resultCallback;
    }
    
    @Override
    public final void onError(final int code, final String message) {
        ApiHelper.dispatcher.postError(code, message, this.callback);
    }
    
    @Override
    public final void onResponse(final Response response) {
        final JsonResponse jsonResponse = new JsonResponse(response);
        String readBody = "";
        final Type type = new TrackPageTypeToken2(this).getType();
        try {
            readBody = jsonResponse.readBody();
            final TrackPageList trackPage = (TrackPageList)JsonResponse.fromJson2(type, readBody);
            // This must come after parsing, because getTotalPage reads the parsed page; a null
            // parse result throws here and ends in the catch.
            this.params.put("total_page", String.valueOf(trackPage.getTotalPage()));
            trackPage.setParams(this.params);
            ApiHelper.dispatcher.postSuccess(this.callback, trackPage);
        }
        catch (Exception ex) {
            Logger.log("XIMALAYASDK", "response json str:" + readBody);
            if (!TextUtils.isEmpty(ex.getMessage())) {
                ApiHelper.dispatcher.postError(603, ex.getMessage(), this.callback);
                return;
            }
            ApiHelper.dispatcher.postError(603, "parse response json data error", this.callback);
        }
    }
}
