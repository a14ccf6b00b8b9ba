/*
 * Pages the expert subscription list while it scrolls, choosing the subscribed or recommended
 * request by subscribeType. Scroll state changes are ignored.
 */
package com.obdato.mumsay.fragment;

import android.widget.AbsListView;

final class ExpertListScrollListener implements AbsListView.OnScrollListener
{
    final FragmentExpertSubscibe fragment;

    ExpertListScrollListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // load the next page once the end of the list is visible
        if ((this.fragment.pageNo < this.fragment.pageData.getTotalPage()) && (firstVisibleItem + visibleItemCount == totalItemCount) && (!this.fragment.loading))
        {
            // pageNo is advanced before loading so the request fetches the next page. For example,
            // from page 2 of 5 it asks for page 3, and the totalPage check stops paging at 5.
            this.fragment.pageNo = (1 + this.fragment.pageNo);
            if (this.fragment.subscribeType == 0)
                this.fragment.loadSubscribedPersons();
            else
                this.fragment.loadRecommendedPersons();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
