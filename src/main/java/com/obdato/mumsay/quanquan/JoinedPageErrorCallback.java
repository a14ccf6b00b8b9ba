package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Unlike BlogPageErrorListener, this always shows the empty state, even when data was loaded
 * before.
 */
final class JoinedPageErrorCallback extends ApiErrorListener {
    final FragmentBlogMyJoined joined;

    JoinedPageErrorCallback(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        super.onErrorResponse(volleyerror);
        joined.refreshView.onHeaderRefreshComplete();
        joined.dismissLoading();
        joined.showEmptyState(true);
    }
}
