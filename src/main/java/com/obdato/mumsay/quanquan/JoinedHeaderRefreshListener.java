/*
 * Handles a pull-down on the joined-blogs list by starting the list again from its first page.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class JoinedHeaderRefreshListener
    implements PullToRefreshView.OnHeaderRefreshListener {
    final FragmentBlogMyJoined joined;

    JoinedHeaderRefreshListener(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView pulltorefreshview) {
        // The page number is reset before loading, so the load fetches the first page instead of
        // the next one.
        FragmentBlogMyJoined.resetPageNo(joined);
        FragmentBlogMyJoined.loadData(joined);
    }
}
