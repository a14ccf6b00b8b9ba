/*
 * Confirmation callback for BlogLaunchActivity: confirming closes the screen with finish(),
 * without setting any result first.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.ui.ConfirmCallback;

final class BlogLaunchFinishListener implements ConfirmCallback {
    final BlogLaunchActivity activity;

    BlogLaunchFinishListener(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.finish();
    }
}
