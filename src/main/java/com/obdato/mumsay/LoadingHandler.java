/*
 * Receives countdown messages on the handler's thread: a message with seconds left updates the
 * skip label, and a message of zero opens the next page.
 */
package com.obdato.mumsay;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 消息处理器
 * 
 */
class LoadingHandler extends Handler {
    private final LoadingActivity activity;

    LoadingHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message code 1 is handled, and any other code is ignored.
        switch (msg.what) {
        case 1:
            int seconds = (Integer) msg.obj;
            if (seconds > 0) {
                activity.countdownText.setText("跳过 " + seconds);
            } else {
                activity.enterNextPage();
            }
            break;
        }
    }
}
