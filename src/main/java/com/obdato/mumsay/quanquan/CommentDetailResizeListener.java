/*
 * Records in the static counter whether the layout height grew, then posts message 3 so the
 * handler updates the comment layout after this callback returns.
 */
package com.obdato.mumsay.quanquan;

import android.os.Message;

import com.obdato.mumsay.view.ResizeLayout;

final class CommentDetailResizeListener implements ResizeLayout.OnResizeListener {

    final CommentDetailActivity activity;

    CommentDetailResizeListener(CommentDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void OnResize(int w, int h, int oldw, int oldh) {
        CommentDetailActivity.counter = 1;
        // Example: oldh 1200 to h 800 keeps 1 and the layout shows; oldh 800 to h 1200 sets 2 and
        // it hides; equal heights keep 1.
        if (h > oldh) {
            CommentDetailActivity.counter = 2;
        }
        Message msg = activity.handler.obtainMessage(3);
        msg.sendToTarget();
    }
}
