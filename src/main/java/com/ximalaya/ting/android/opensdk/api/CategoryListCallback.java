/*
 * Handles a category response whose JSON body is parsed as a list. onResponse reads the body and
 * parses it as a list of Category using the type from CategoryListTypeToken. It then wraps that
 * list in a new CategoryList and passes it with the stored sink to
 * ApiRequests.dispatcher.postResult. Errors given to onError go straight to postError, and
 * exceptions while reading or parsing become error 603.
 */
package com.ximalaya.ting.android.opensdk.api;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.ximalaya.ting.android.opensdk.http.JsonResponse;
import com.ximalaya.ting.android.opensdk.http.ResponseListener;
import com.ximalaya.ting.android.opensdk.util.Logger;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import java.lang.reflect.Type;
import java.util.List;

final class CategoryListCallback implements ResponseListener
{
    private final ResultCallback sink;

    CategoryListCallback(ResultCallback resultcallback)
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
        Type type = (new CategoryListTypeToken(this)).getType();
        try
        {
            s = jsonresponse.readBody();
            List categorylist = (List) JsonResponse.fromJson2(type, s);
            // The parser yields only the raw List, so the wrapper object that the callback
            // receives is built here.
            CategoryList result = new CategoryList();
            result.setCategories(categorylist);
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
