package com.obdato.mumsay.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Push notifications (JPush posts them as this app's notifications) count as seen once the user is
 * back on the main screen: MainActivity calls handlePush on resume, which removes them from the
 * status bar.
 */
public final class PushMessageHandler {

    public static void handlePush(Activity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
