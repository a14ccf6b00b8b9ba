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
     * A pull from the top runs these two steps in this order. loadArticles is also what the scroll
     * listener calls after advancing pageNo.
     */
    public final void onHeaderRefresh(PullToRefreshView paramPullToRefreshView)
    {
        SearchFlagArticleListActivity.resetPageNo(activity);
        SearchFlagArticleListActivity.loadArticles(activity);
    }
}
