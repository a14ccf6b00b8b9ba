/*
 * Parses a page of tracks and attaches paging data to it. onResponse reads the body and parses a
 * TrackPage with the type from TrackPageTypeToken. It then writes page, pre_page and total_page
 * strings into the parameter map given at construction, stores that map on the TrackPage, and
 * posts the page to the sink through ApiRequests.dispatcher. onError forwards errors unchanged,
 * and reading or parsing exceptions become error 603.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.util.Logger;
import com.ximalaya.ting.android.opensdk.model.track.TrackPage;

import java.lang.reflect.Type;
import java.util.Map;

final class TrackPageCallback implements ResponseListener
{
    private final Map params;
    private final ResultCallback sink;

    TrackPageCallback(Map map, ResultCallback resultcallback)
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
        JsonResponse jsonresponse = new JsonResponse(response);
        String s = "";
        Type type = (new TrackPageTypeToken(this)).getType();
        try
        {
            s = jsonresponse.readBody();
            TrackPage trackpage = (TrackPage) JsonResponse.fromJson2(type, s);
            // Example: current page 3 of 5 puts page "3", pre_page "2" and total_page "5", and on
            // page 1 pre_page is "0". The map held in params is the one passed to the constructor,
            // so whoever else holds that map sees these entries.
            params.put("page", String.valueOf(trackpage.getCurrentPage()));
            params.put("pre_page", String.valueOf(trackpage.getCurrentPage() - 1));
            params.put("total_page", String.valueOf(trackpage.getTotalPage()));
            trackpage.setParams(params);
            ApiRequests.dispatcher.postResult(sink, trackpage);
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
