/*
 * Loads the next page of SearchFlagArticleListActivity once its list is scrolled to the end.
 */
package com.obdato.mumsay;

import android.widget.AbsListView;

final class SearchFlagArticleScrollListener implements AbsListView.OnScrollListener
{
    final SearchFlagArticleListActivity activity;

    SearchFlagArticleScrollListener(SearchFlagArticleListActivity paramSearchFlagArticleListActivity)
    {
        activity = paramSearchFlagArticleListActivity;
    }

    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
    {
        // load the next page once the last item becomes visible
        if ((activity.pageNo < activity.page.getTotalPage()) && (paramInt1 + paramInt2 == paramInt3) && (!activity.loading))
        {
            // Example: first 10 + 5 visible = 15 items means the last row shows; with pageNo 2 of
            // 3 and nothing loading, pageNo becomes 3 and loadArticles runs. At 3 of 3 no further
            // page is requested.
            activity.pageNo++;
            SearchFlagArticleListActivity.loadArticles(activity);
        }
    }

    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
    }
}
