/*
 * When loading the joined blogs fails, it collapses the pull-to-refresh header, ends the loading
 * state and shows the empty view.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class JoinedBlogsErrorListener extends ApiErrorListener {
    final FragmentBlogMyJoined joined;

    JoinedBlogsErrorListener(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        super.onErrorResponse(volleyerror);
        joined.refreshView.onHeaderRefreshComplete();
        FragmentBlogMyJoined.finishLoading(joined);
        // Passing true here and false in JoinedBlogsSuccessListener tells a failed load apart from
        // an empty result.
        FragmentBlogMyJoined.showEmptyState(joined, true);
    }
}
