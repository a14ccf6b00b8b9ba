package com.obdato.mumsay.fragment;

import android.widget.AbsListView;

/**
 * Calls into the fragment to load the next news page when the list end is reached.
 */
final class SubscribeScrollListener implements AbsListView.OnScrollListener
{
    final FragmentSubscibe fragment;

    SubscribeScrollListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    /**
     * This runs on every scroll event, so only the page bound and the loading flag stop one
     * end-of-list from advancing currentPage again. newsPage is dereferenced without a check, so
     * it must be set before scrolls arrive.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // load the next page once the end of the list is visible
        if ((this.fragment.currentPage < this.fragment.newsPage.getTotalPage()) && (firstVisibleItem + visibleItemCount == totalItemCount) && (!this.fragment.loading))
        {
            // currentPage is raised before the load runs. For example, page 2 of 5 becomes 3.
            this.fragment.currentPage = (1 + this.fragment.currentPage);
            this.fragment.loadSubscribeArticles();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
