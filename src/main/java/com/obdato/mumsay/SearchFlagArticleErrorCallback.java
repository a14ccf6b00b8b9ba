package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class SearchFlagArticleErrorCallback extends ApiErrorListener
{
    final SearchFlagArticleListActivity activity;

    SearchFlagArticleErrorCallback(SearchFlagArticleListActivity paramSearchFlagArticleListActivity)
    {
        activity = paramSearchFlagArticleListActivity;
    }

    /**
     * Ends the refresh, runs clearLoading, then calls showEmptyView with true. The success path's
     * empty case passes false instead.
     */
    public final void onErrorResponse(VolleyError paramVolleyError)
    {
        super.onErrorResponse(paramVolleyError);
        activity.pullToRefreshView.onHeaderRefreshComplete();
        SearchFlagArticleListActivity.clearLoading(activity);
        SearchFlagArticleListActivity.showEmptyView(activity, true);
    }
}
