package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class BlogDetailRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final BlogDetailActivity activity;

    BlogDetailRefreshListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        // Runs before the three loads; a pull-down reloads the post, comments and replies in this
        // order.
        BlogDetailActivity.refreshDetail(activity);
        activity.loadBlog();
        activity.loadComments();
        activity.loadReplies();
    }
}
