package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class BlogDetailRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final BlogDetailActivity activity;

    BlogDetailRefreshListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        // Comments restart at page 1; a pull-down reloads the post, comments and likers in this
        // order.
        activity.pageNo = 1;
        activity.loadDetail();
        activity.loadComments();
        activity.loadZanUsers();
    }
}
