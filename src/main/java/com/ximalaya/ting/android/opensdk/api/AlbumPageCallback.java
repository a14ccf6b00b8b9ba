/*
 * Turns an HTTP response into a page of albums. onResponse reads the body, parses it into an
 * AlbumList with the type captured by AlbumPageTypeToken, and sends it to the stored sink through
 * ApiRequests.dispatcher.postResult. Errors given to onError are passed on unchanged, and any
 * exception from reading or parsing becomes error 603 on the same sink.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.util.Logger;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.lang.reflect.Type;

final class AlbumPageCallback implements ResponseListener
{
    private final ResultCallback sink;

    AlbumPageCallback(ResultCallback resultcallback)
    {
        sink = resultcallback;
    }

    @Override
    public final void onError(int i, String s)
    {
        ApiRequests.dispatcher.postError(i, s, sink);
    }

    @Override
    public final void onResponse(Response response)
    {
        JsonResponse jsonresponse = new JsonResponse(response);
        String s = "";
        Type type = (new AlbumPageTypeToken(this)).getType();
        try
        {
            s = jsonresponse.readBody();
            AlbumList albumlist = (AlbumList) JsonResponse.fromJson2(type, s);
            ApiRequests.dispatcher.postResult(sink, albumlist);
        }
        catch (Exception exception)
        {
            Logger.log("XIMALAYASDK", "response json str:" + s);
            // TextUtils.isEmpty is true for both a null and an empty message, so either case falls
            // back to the fixed parse-error text below.
            if (!TextUtils.isEmpty(exception.getMessage()))
            {
                ApiRequests.dispatcher.postError(603, exception.getMessage(), sink);
            }
            else
            {
                ApiRequests.dispatcher.postError(603, "parse response json data error", sink);
            }
        }
    }
}
