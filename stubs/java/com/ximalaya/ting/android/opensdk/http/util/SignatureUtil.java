package com.ximalaya.ting.android.opensdk.http.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Replacement for the Ximalaya SDK's request signing (the maker's scheme is not rebuilt): the
 * HMAC-SHA1, keyed with the app secret, of the parameters sorted by name and joined as a query
 * string, in lower-case hex. An empty string when it cannot be computed.
 */
public final class SignatureUtil {

    private SignatureUtil() {
    }

    public static String sign(String secret, Map<String, String> params) {
        if (secret == null || secret.isEmpty() || params == null) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String text = ParamUtil.toQueryString(new TreeMap<String, String>(params));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
