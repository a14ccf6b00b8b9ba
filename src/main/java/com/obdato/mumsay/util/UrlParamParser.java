/*
 * Splits a URL's query into percent-decoded key-value pairs, kept in the order they first appear.
 */
package com.obdato.mumsay.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the query parameters of a URL: "http://h/p?a=1&b=x%20y" gives {a=1, b=x y}.
 */
public final class UrlParamParser {

    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        // The fragment is dropped first, so "?a=1#top" yields a=1, not "1#top".
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            // Empty pieces, such as those from "a=1&&b=2" or a leading "&", are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A piece without "=" gets an empty value; a repeated key keeps its last value.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }
}
