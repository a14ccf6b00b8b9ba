/*
 * Applies comment layout visibility from the message queue: message 3 reads the static counter
 * written by the resize listener and shows the comment layout for 1 or hides it for 2.
 */
package com.obdato.mumsay.quanquan;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CommentDetailHandler extends Handler {

    final CommentDetailActivity activity;

    CommentDetailHandler(CommentDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 布局大小改变
            case 3:
                // Any other counter value, or any other message code, leaves the layout as it is.
                switch (CommentDetailActivity.counter) {
                    case 1: {
                        activity.commentLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 2: {
                        activity.commentLayout.setVisibility(View.GONE);
                    }
                    break;
                }
                break;
            default:
                break;
        }
    }
}
