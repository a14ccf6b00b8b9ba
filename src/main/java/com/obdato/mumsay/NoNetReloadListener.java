package com.obdato.mumsay;

import android.view.View;

/**
 * 监听重新加载按钮点击事件。
 * 
 */
final class NoNetReloadListener implements View.OnClickListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    NoNetReloadListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click reloads the article page. The clicked view is not inspected.
     */
    @Override
    public final void onClick(View v) {
        activity.loadArticlePage();
    }

}
