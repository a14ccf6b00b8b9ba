package com.obdato.mumsay;

import android.view.View;

/**
 * 监听操作按钮点击事件。
 * 
 */
final class ArticleActionClickListener implements View.OnClickListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleActionClickListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click goes to onActionClick. The clicked view is not inspected.
     */
    @Override
    public final void onClick(View v) {
        activity.onActionClick();
    }

}
