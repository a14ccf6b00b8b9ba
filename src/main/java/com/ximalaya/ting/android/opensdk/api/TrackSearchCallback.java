/*
 * Parses a track search response into a TrackListResult. onResponse reads the body and parses it
 * with the type from TrackSearchTypeToken. It then records total_page in the parameter map given
 * at construction, attaches that map to the result, and posts the result to the sink through
 * ApiRequests.dispatcher. Errors given to onError pass through unchanged, and any reading or
 * parsing exception becomes error 603.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.util.Logger;
import com.ximalaya.ting.android.opensdk.model.track.TrackListResult;

import java.lang.reflect.Type;
import java.util.Map;

final class TrackSearchCallback implements ResponseListener
{
    private final Map params;
    private final ResultCallback sink;

    TrackSearchCallback(Map map, ResultCallback resultcallback)
    {
        params = map;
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
        String s = "";
        JsonResponse jsonresponse = new JsonResponse(response);
        Type type = (new TrackSearchTypeToken(this)).getType();
        try
        {
            s = jsonresponse.readBody();
            TrackListResult result = (TrackListResult) JsonResponse.fromJson2(type, s);
            // Only total_page is written here, and keys already in the map are left as they were.
            // For example, a total of 4 is stored as the string "4".
            params.put("total_page", String.valueOf(result.getTotalPage()));
            result.setParams(params);
            ApiRequests.dispatcher.postResult(sink, result);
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
