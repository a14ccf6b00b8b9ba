/*
 * Retry click for SearchFlagArticleListActivity, acting through the activity's shared
 * pullToRefreshView. The listener holds only the activity and keeps no state of its own.
 */
package com.obdato.mumsay;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class SearchFlagArticleReloadListener
        implements View.OnClickListener
{
    final SearchFlagArticleListActivity activity;

    SearchFlagArticleReloadListener(SearchFlagArticleListActivity paramSearchFlagArticleListActivity)
    {
        activity = paramSearchFlagArticleListActivity;
    }

    /**
     * Retry starts the header refresh and shows a loading dialog over it.
     */
    public final void onClick(View paramView)
    {
        activity.pullToRefreshView.headerRefreshing();
        // Runs after headerRefreshing, with the activity as the dialog's context.
        LoadingDialogHelper.showLoading(activity);
    }
}
