/*
 * Loads the next page of topics when the list is scrolled to its last item, while more pages
 * remain and no load is running.
 */
package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

final class BlogTopicListScrollListener implements AbsListView.OnScrollListener {

    final BlogTopicListActivity activity;

    BlogTopicListScrollListener(BlogTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (activity.pageNo < activity.topicPage.getTotalPage()) {
            if (firstVisibleItem + visibleItemCount == totalItemCount && !activity.loading) {
                // pageNo is raised before loadTopics, so page 1 of 3 with every item shown
                // requests page 2; topicPage must be set before scrolling.
                activity.pageNo++;
                activity.loadTopics();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
