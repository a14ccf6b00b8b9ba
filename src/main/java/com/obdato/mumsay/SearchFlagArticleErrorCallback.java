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
     * Ends the refresh, runs access$1700, then calls access$1300 with true. The success path's
     * empty case passes false instead.
     */
    public final void onErrorResponse(VolleyError paramVolleyError)
    {
        super.onErrorResponse(paramVolleyError);
        activity.pullToRefreshView.onHeaderRefreshComplete();
        SearchFlagArticleListActivity.access$1700(activity);
        SearchFlagArticleListActivity.access$1300(activity, true);
    }
}
