/*
 * Turns an OkHttp response into a PagedTrackList and hands the outcome to a ResultCallback through
 * ApiHelper.dispatcher. The body is read as text and parsed by Gson with the type from
 * PagedTrackTypeToken. The page count is then stored in the request's parameter map, and that map
 * is attached to the list before success is posted. Transport errors pass straight through, while
 * any read or parse failure becomes error 603.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.model.track.PagedTrackList;
import com.ximalaya.ting.android.opensdk.util.Logger;

import java.lang.reflect.Type;
import java.util.Map;

final class PagedTrackCallback implements ResponseListener
{
    /**
     * Same map object given to the constructor, so writing total_page in onResponse changes the
     * caller's map too.
     */
    private final Map params;
    private final ResultCallback callback;
    
    PagedTrackCallback(final Map params, final ResultCallback resultCallback) {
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
        final Type type = new PagedTrackTypeToken(this).getType();
        try {
            readBody = jsonResponse.readBody();
            final PagedTrackList pagedTrackList = (PagedTrackList)JsonResponse.fromJson2(type, readBody);
            // This must follow parsing because the count comes from the parsed list; a null parse
            // result throws here and lands in the catch.
            this.params.put("total_page", String.valueOf(pagedTrackList.getTotalPage()));
            pagedTrackList.setParams(this.params);
            ApiHelper.dispatcher.postSuccess(this.callback, pagedTrackList);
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
