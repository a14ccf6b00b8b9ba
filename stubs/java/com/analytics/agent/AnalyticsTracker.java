package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the analytics SDK (the app names it under eleven facades; all point here): events
 * and page calls are accepted and dropped, nothing is recorded or sent.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
