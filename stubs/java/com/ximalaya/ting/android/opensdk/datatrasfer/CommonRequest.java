package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.api.ResultCallback;
import com.ximalaya.ting.android.opensdk.api.TrackListCallback;
import com.ximalaya.ting.android.opensdk.http.ApiException;
import com.ximalaya.ting.android.opensdk.http.HttpClient2;
import com.ximalaya.ting.android.opensdk.http.RequestSigner;
import com.ximalaya.ting.android.opensdk.model.track.ResultList;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the Ximalaya SDK's request entry. getTracks asks the backend replacement, not
 * Ximalaya: GET &lt;base&gt;audio/tracks with the caller's parameters, where the base is the setting
 * (system property) mumsay.backend, default http://127.0.0.1:8803/. The copy's own HTTP layer
 * (RequestSigner, HttpClient2 on OkHttp) sends it in the background and its TrackListCallback
 * reads the answer and hands it to the callback on the main thread.
 */
public final class CommonRequest {

    private static CommonRequest instance;

    private CommonRequest() {
    }

    public static synchronized CommonRequest getInstance() {
        if (instance == null) {
            instance = new CommonRequest();
        }
        return instance;
    }

    /** The backend replacement needs no app secret; nothing is to be set up. */
    public void init(Context context, String appSecret) {
    }

    public static void getTracks(Map<String, String> params, final ResultCallback<ResultList<Track>> callback) {
        String url = System.getProperty("mumsay.backend", "http://127.0.0.1:8803/") + "audio/tracks";
        try {
            HttpClient2.enqueue(RequestSigner.buildGetRequest(url, new HashMap<String, String>(params)).build(),
                    new TrackListCallback(callback));
        } catch (final ApiException e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e.getCode(), e.getErrorMessage());
                }
            });
        }
    }
}
