/*
 * Any click on the view this listener is attached to finishes WebPageArticleDetailActivity and so
 * closes the page; the clicked view is not inspected.
 */
package com.obdato.mumsay;

import android.view.View;

/**
 * 监听页面关闭事件。
 * 
 */
final class NoNetActionListener implements View.OnClickListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    NoNetActionListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
