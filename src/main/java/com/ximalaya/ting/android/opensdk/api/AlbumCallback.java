/*
 * Turns an HTTP response into an Album for a ResultCallback. onResponse reads the body, parses it
 * with JsonResponse.fromJson2 using the type from AlbumTypeToken, and passes the Album with the
 * stored sink to ApiRequests.dispatcher.postResult. Errors reported to onError go to
 * dispatcher.postError unchanged, and any exception while reading or parsing goes to postError
 * with code 603.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.util.Logger;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.lang.reflect.Type;

final class AlbumCallback implements ResponseListener
{
    private final ResultCallback sink;

    AlbumCallback(ResultCallback resultcallback)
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
        // Starts empty so the log line in the catch block still has a string to print if readBody
        // itself throws.
        String s = "";
        JsonResponse jsonresponse = new JsonResponse(response);
        Type type = (new AlbumTypeToken(this)).getType();
        try
        {
            s = jsonresponse.readBody();
            Album album = (Album) JsonResponse.fromJson2(type, s);
            ApiRequests.dispatcher.postResult(sink, album);
        }
        catch (Exception exception)
        {
            Logger.log("XIMALAYASDK", "response json str:" + s);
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
