/*
 * Holds one OkHttpClient built at class load and offers a blocking call plus two asynchronous ones
 * that report through a ResponseListener.
 */
package com.ximalaya.ting.android.opensdk.http;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public final class HttpClient2
{
    private static OkHttpClient client;
    
    static {
        HttpClient2.client = new OkHttpClient();
    }
    
    public static OkHttpClient getClient() {
        return HttpClient2.client;
    }
    
    /**
     * Blocks the calling thread until the response arrives; failures surface as IOException.
     */
    public static Response execute(final Request request) throws IOException {
        return HttpClient2.client.newCall(request).execute();
    }
    
    /**
     * Uses the given client, not the shared one; its outcome reaches the listener through
     * ErrorAwareCallback.
     */
    public static void enqueueWith(final OkHttpClient httpClient, final Request request, final ResponseListener responseListener) {
        httpClient.newCall(request).enqueue(new ErrorAwareCallback(responseListener));
    }
    
    public static void enqueue(final Request request, final ResponseListener responseListener) {
        HttpClient2.client.newCall(request).enqueue(new ResponseForwardCallback(responseListener));
    }
}
