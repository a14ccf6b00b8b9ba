package com.ximalaya.ting.android.opensdk.http;

import com.b.a.ad;
import com.b.a.ag;
import com.b.a.al;

import java.io.IOException;

public final class HttpClient2
{
    /**
     * One client is created at class load and shared by execute and enqueue.
     */
    private static ad client;
    
    static {
        HttpClient2.client = new ad();
    }
    
    public static ad getClient() {
        return HttpClient2.client;
    }
    
    /**
     * Blocks the calling thread until a response arrives; IOException propagates to the caller.
     */
    public static al execute(final ag request) throws IOException {
        return HttpClient2.client.a(request).a();
    }
    
    /**
     * Uses the caller's client instead of the shared one.
     */
    public static void enqueueWith(final ad httpClient, final ag request, final ResponseListener responseListener) {
        httpClient.a(request).a(new ErrorAwareCallback(responseListener));
    }
    
    public static void enqueue(final ag request, final ResponseListener responseListener) {
        HttpClient2.client.a(request).a(new ResponseForwardCallback(responseListener));
    }
}
