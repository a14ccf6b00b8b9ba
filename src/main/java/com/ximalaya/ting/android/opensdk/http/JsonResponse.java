/*
 * Thin wrapper over an OkHttp Response that exposes status, message and body text, plus a static
 * Gson helper that parses JSON into any Type.
 */
package com.ximalaya.ting.android.opensdk.http;

import com.squareup.okhttp.Response;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

public final class JsonResponse
{
    private Response response;
    
    public JsonResponse(final Response response) {
        super();
        this.response = response;
    }
    
    public static Object fromJson2(final Type type, final String json) {
        return new Gson().fromJson(json, type);
    }
    
    public final int getCode() {
        return this.response.code();
    }
    
    public final String getMessage() {
        return this.response.message();
    }
    
    /**
     * Loads the whole body; an OkHttp body can be read only once.
     */
    public final String readBody() throws IOException {
        return this.response.body().string();
    }
}
