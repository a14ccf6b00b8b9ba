package com.ximalaya.ting.android.opensdk.http.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for the Ximalaya SDK's query helper: URL-encodes parameters (UTF-8) and joins them
 * into a query string.
 */
public final class ParamUtil {

    private ParamUtil() {
    }

    /** A new map with each name and value URL-encoded; null values are left out. */
    public static Map<String, String> encode(Map<String, String> params) {
        Map<String, String> encoded = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                encoded.put(urlEncode(entry.getKey()), urlEncode(entry.getValue()));
            }
        }
        return encoded;
    }

    /** "name=value" pairs joined by "&", in the map's order. */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return query.toString();
    }

    private static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
