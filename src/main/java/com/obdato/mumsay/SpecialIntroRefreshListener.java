/*
 * Restarts SpecialIntroActivity from page 1 on a header pull. It hides the content and then
 * requests both the topic detail and the article list again.
 */
package com.obdato.mumsay;

import android.view.View;

import com.obdato.mumsay.view.PullToRefreshView;

final class SpecialIntroRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final SpecialIntroActivity activity;

    SpecialIntroRefreshListener(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView view) {
        activity.pageNo = 1;
        activity.contentLayout.setVisibility(View.INVISIBLE);
        activity.loadSpecialDetail();
        activity.loadArticleList();
    }
}
