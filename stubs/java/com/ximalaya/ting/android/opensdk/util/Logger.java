package com.ximalaya.ting.android.opensdk.util;

import android.util.Log;

/**
 * Stand-in for the Ximalaya SDK's logger: writes to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
