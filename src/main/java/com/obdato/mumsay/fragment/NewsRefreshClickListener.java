/*
 * Click handler that starts the news page's refresh header animation and shows a loading dialog
 * over its activity, in that order.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class NewsRefreshClickListener implements View.OnClickListener {
    final FragmentPageNews newsPage;

    NewsRefreshClickListener(FragmentPageNews news) {
        this.newsPage = news;
    }

    @Override
    public final void onClick(View view) {
        this.newsPage.refreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(this.newsPage.getActivity());
    }
}
