/*
 * Click listener that calls WebPageActivity.showWebPage on every click.
 */
package com.obdato.mumsay;

import android.view.View;

/**
 * 监听显示网页事件。
 * 
 */
final class WebPageShowClickListener implements View.OnClickListener {
    final WebPageActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    WebPageShowClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showWebPage();
    }

}
