/*
 * Skip-button handler: it marks the countdown finished through the activity's static helper, then
 * opens the next page at once.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击后进入下一页
 * 
 */
class LoadingRetryClickListener implements OnClickListener {
    private final LoadingActivity activity;

    LoadingRetryClickListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingActivity.markCountdownFinished(activity);
        activity.enterNextPage();
    }
}
