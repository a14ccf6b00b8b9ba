package com.ximalaya.ting.android.opensdk.http;

import com.b.a.al;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

public final class JsonResponse
{
    private al response;
    
    public JsonResponse(final al response) {
        super();
        this.response = response;
    }
    
    /**
     * A new Gson is built on every call, and the caller casts the result to the expected type.
     */
    public static Object fromJson2(final Type type, final String json) {
        return new Gson().fromJson(json, type);
    }
    
    public final int getCode() {
        return this.response.c();
    }
    
    public final String getMessage() {
        return this.response.d();
    }
    
    /**
     * Reads the body as text. An IOException here becomes 603 in the api callbacks.
     */
    public final String readBody() throws IOException {
        return this.response.g().e();
    }
}
