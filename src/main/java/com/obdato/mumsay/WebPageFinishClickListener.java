/*
 * Click listener that finishes WebPageActivity on any click.
 */
package com.obdato.mumsay;

import android.view.View;

/**
 * 监听页面关闭事件。
 * 
 */
final class WebPageFinishClickListener implements View.OnClickListener {
    final WebPageActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    WebPageFinishClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
