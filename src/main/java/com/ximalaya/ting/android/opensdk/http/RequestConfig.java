/*
 * Mutable request settings; RequestSigner reads authToken and headers from it. Defaults are
 * caching off, retry on, both timeouts 5000 and method GET; other fields stay null or 0.
 */
package com.ximalaya.ting.android.opensdk.http;

import java.util.Map;

public final class RequestConfig
{
    public String authToken;
    public boolean cacheEnabled;
    public int connectTimeout;
    public Map<String, String> headers;
    public String method;
    public int readTimeout;
    public boolean retryOnFailure;
    public int maxRetries;
    public String url;
    
    public RequestConfig() {
        super();
        this.cacheEnabled = false;
        this.retryOnFailure = true;
        this.connectTimeout = 5000;
        this.readTimeout = 5000;
        this.method = "GET";
    }
}
