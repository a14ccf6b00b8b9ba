package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Weibo SDK's request parameters: named values (strings or pictures) in order.
 */
public class WeiboParameters {

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public WeiboParameters(String appKey) {
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
