package com.obdato.mumsay.volley;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.obdato.mumsay.entity.InputVO;
import com.obdato.mumsay.entity.OutputVO;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A call to the app's backend: POST {@code <base>mamisay/<module>/<name>} with the params as the
 * body of an InputVO in JSON. The answer (an OutputVO) is read by Gson into the given type and
 * handed to the listener; a network or parse failure goes to the error listener. T only names
 * the answer type for the reader; the Type argument decides what is parsed.
 */
public class ApiRequest<T> extends Request<Object> {

    /** The tag that BaseActivity.finish() cancels. */
    public static final String ONSTOP_CANCEL = "ONSTOP_CANCEL";

    private static final Gson GSON = new Gson();
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Type type;
    private final Response.Listener<Object> listener;
    private final String body;
    private boolean showLoading;

    /**
     * The backend's base URL (ending with "/"): the system property mumsay.backend, by default
     * http://127.0.0.1:8803/.
     */
    public static String getBaseUrl() {
        return System.getProperty("mumsay.backend", "http://127.0.0.1:8803/");
    }

    public ApiRequest(String name, Map<String, String> params, String module, Type type,
            Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        this(name, params, module, type, listener, errorListener, true);
    }

    /**
     * @param cancelOnFinish false keeps the request running when a screen finishes (it is not
     *            tagged ONSTOP_CANCEL)
     */
    public ApiRequest(String name, Map<String, String> params, String module, Type type,
            Response.Listener<Object> listener, Response.ErrorListener errorListener,
            boolean cancelOnFinish) {
        super(Method.POST, getBaseUrl() + "mamisay/" + module + "/" + name, errorListener);
        this.type = type;
        this.listener = listener;
        InputVO input = new InputVO();
        input.setHead(new HashMap<String, String>());
        input.setBody(params);
        input.setMac("");
        this.body = GSON.toJson(input);
        if (cancelOnFinish) {
            setTag(ONSTOP_CANCEL);
        }
        // Answers are always stored; only a request with the cache flag set is served from them.
        setShouldCache(false);
    }

    /**
     * When set, a stored answer to the same URL and params is delivered instead of calling the
     * server (the callers set it when offline or not on wifi).
     */
    public void setUseCache(boolean useCache) {
        setShouldCache(useCache);
    }

    public void setPreferCache(boolean preferCache) {
        setUseCache(preferCache);
    }

    public void setLoadFromCache(boolean loadFromCache) {
        setUseCache(loadFromCache);
    }

    /** Marks a request whose screen shows the loading dialog; the listeners dismiss it. */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public String getCacheKey() {
        return getUrl() + "\n" + body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body.getBytes(UTF_8);
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        Object result;
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            result = GSON.fromJson(json, type);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
        if (result == null) {
            return Response.error(new ParseError(response));
        }
        Cache.Entry entry = null;
        // Only successful answers are kept, so that a stored error is never served.
        if (result instanceof OutputVO && ((OutputVO) result).getBody() != null
                && "000000".equals(((OutputVO) result).getBody().getCode())) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
            entry.ttl = Long.MAX_VALUE;
            entry.softTtl = Long.MAX_VALUE;
            if (!shouldCache()) {
                // Volley stores entries only for caching requests; this one is stored here.
                RequestManager.getInstance().getCacheManager().put(getCacheKey(), entry);
                entry = null;
            }
        }
        return Response.success(result, entry);
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }
}
