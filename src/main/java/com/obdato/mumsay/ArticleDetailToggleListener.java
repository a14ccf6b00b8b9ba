/*
 * Toggles the activity's font toolbar on each right-view click. A shown toolbar is hidden;
 * otherwise it is made visible.
 */
package com.obdato.mumsay;

import android.view.View;

/**
 * 右侧按钮点击时切换菜单的显示与隐藏。
 * 
 */
final class ArticleDetailToggleListener implements RightViewClickListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleDetailToggleListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRightViewClickListener(View v) {
        // initFontToolbar runs on every click, before fontToolbar is read.
        activity.initFontToolbar();
        // isShown also checks ancestor visibility, so a toolbar under a hidden parent counts as
        // not shown and is set VISIBLE.
        if (activity.fontToolbar.isShown()) {
            activity.fontToolbar.setVisibility(View.GONE);
        } else {
            activity.fontToolbar.setVisibility(View.VISIBLE);
        }
    }
}
