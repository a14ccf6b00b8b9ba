package com.obdato.mumsay;

import com.obdato.mumsay.view.PullToRefreshView;

final class ArticleHeaderRefreshListener
        implements PullToRefreshView.OnHeaderRefreshListener
{
    final SearchFlagArticleListActivity activity;

    ArticleHeaderRefreshListener(SearchFlagArticleListActivity paramSearchFlagArticleListActivity)
    {
        activity = paramSearchFlagArticleListActivity;
    }

    /**
     * A pull from the top runs these two steps in this order. access$1400 is also what the scroll
     * listener calls after advancing pageNo.
     */
    public final void onHeaderRefresh(PullToRefreshView paramPullToRefreshView)
    {
        SearchFlagArticleListActivity.access$1100(activity);
        SearchFlagArticleListActivity.access$1400(activity);
    }
}
