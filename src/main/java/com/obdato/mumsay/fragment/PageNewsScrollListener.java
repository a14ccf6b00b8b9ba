/*
 * Scroll handler that loads the next news page when the list end becomes visible; scroll-state
 * changes are ignored.
 */
package com.obdato.mumsay.fragment;

import android.widget.AbsListView;

final class PageNewsScrollListener implements AbsListView.OnScrollListener {
    final FragmentPageNews fragment;

    PageNewsScrollListener(FragmentPageNews fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes header and footer rows. For example, 20 rows plus the footer
        // gives 21, and first 15 with 6 visible reaches the end, so page 1 of 3 advances to page
        // 2. The loading check stops repeated scroll events from incrementing the page again.
        if (this.fragment.currentPage < this.fragment.newsPage.getTotalPage() && firstVisibleItem + visibleItemCount == totalItemCount && !this.fragment.loading) {
            FragmentPageNews fragmentPageNews = this.fragment;
            fragmentPageNews.currentPage++;
            this.fragment.loadNews();
        }
    }
}
