/*
 * Builds OkHttp Request.Builder objects for GET, signed GET, raw byte POST and form POST requests.
 * Every builder passes through applyHeaders, which adds a Connection: close header. When the
 * static config is set, applyHeaders also adds its auth token and extra headers. An empty url is
 * rejected up front with ApiException code 601, signing failures use the same code, and an empty
 * form uses 602.
 */
package com.ximalaya.ting.android.opensdk.http;

import android.text.TextUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.FormEncodingBuilder;
import com.ximalaya.ting.android.opensdk.http.util.ParamUtil;
import com.ximalaya.ting.android.opensdk.http.util.SignatureUtil;

import java.util.Map;

public final class RequestSigner
{
    private static RequestConfig config;
    
    /**
     * addHeader appends rather than replaces, so a config header whose name was already added is
     * sent twice.
     */
    private static Request.Builder applyHeaders(final Request.Builder builder) {
        builder.addHeader("Connection", "close");
        if (RequestSigner.config != null && !TextUtils.isEmpty(RequestSigner.config.authToken)) {
            builder.addHeader("Authorization", RequestSigner.config.authToken);
        }
        if (RequestSigner.config != null && RequestSigner.config.headers != null && !RequestSigner.config.headers.isEmpty()) {
            for (final Map.Entry<String, String> entry : RequestSigner.config.headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }
    
    public static Request.Builder buildGetRequest(final String url, Map<String, String> params) throws ApiException {
        if (TextUtils.isEmpty(url)) {
            throw new ApiException(601, "exception occurs when caculate signature");
        }
        String string = url;
        // A null or empty params map leaves the url as given; otherwise the encoded pairs follow a
        // '?', e.g. url /x with one pair gives /x? plus ParamUtil's query text.
        if (params != null) {
            string = url;
            if (!params.isEmpty()) {
                params = ParamUtil.encode(params);
                final StringBuilder sb = new StringBuilder(String.valueOf(url));
                sb.append("?");
                sb.append(ParamUtil.toQueryString(params));
                string = sb.toString();
            }
        }
        return applyHeaders(new Request.Builder().url(string));
    }
    
    public static Request.Builder buildSignedGetRequest(final String url, final Map<String, String> map, final String secret) throws ApiException {
        if (TextUtils.isEmpty(url)) {
            throw new ApiException(601, "exception occurs when caculate signature");
        }
        // The signature is computed before sig is added, so it covers only the original
        // parameters; the map is then changed in place.
        final String signature = SignatureUtil.sign(secret, map);
        if (TextUtils.isEmpty(signature)) {
            throw new ApiException(601, "exception occurs when caculate signature");
        }
        map.put("sig", signature);
        return buildGetRequest(url, map);
    }
    
    public static Request.Builder buildPostRequest(final String url, final byte[] body) throws ApiException {
        if (TextUtils.isEmpty(url)) {
            throw new ApiException(601, "exception occurs when caculate signature");
        }
        // The body bytes are sent as application/octet-stream.
        return applyHeaders(new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/octet-stream"), body)));
    }
    
    public static Request.Builder buildFormPostRequest(final String url, final Map<String, String> map) throws ApiException {
        if (TextUtils.isEmpty(url)) {
            throw new ApiException(601, "exception occurs when caculate signature");
        }
        if (map == null || map.size() <= 0) {
            throw new ApiException(602, "Form encoded body must have at least one part");
        }
        // Entries are added in the map's own iteration order, which depends on the Map
        // implementation.
        final FormEncodingBuilder formBuilder = new FormEncodingBuilder();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            formBuilder.add(entry.getKey(), entry.getValue());
        }
        return applyHeaders(new Request.Builder().url(url).post(formBuilder.build()));
    }
}
