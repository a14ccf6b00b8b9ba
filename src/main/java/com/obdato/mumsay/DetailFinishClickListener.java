/*
 * Click listener that finishes WebPageDetailActivity on any click.
 */
package com.obdato.mumsay;

import android.view.View;

/**
 * 设置关闭按钮的事件。
 * 
 */
final class DetailFinishClickListener implements View.OnClickListener {
    final WebPageDetailActivity activity;

    DetailFinishClickListener(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
