package com.ximalaya.ting.android.opensdk.api;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.http.CallbackDispatcher;

/**
 * Stand-in for the Ximalaya SDK's request helper, with the one member the copy's track-list
 * callback uses: the dispatcher that delivers answers on the main thread.
 */
public final class ApiHelper {

    static final CallbackDispatcher dispatcher = new CallbackDispatcher(new Handler(Looper.getMainLooper()));

    private ApiHelper() {
    }
}
