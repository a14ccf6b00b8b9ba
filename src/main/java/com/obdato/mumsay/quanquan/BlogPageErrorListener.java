/*
 * Handles a failed blog page request. It ends the pull-to-refresh animation, clears the loading
 * flag, and falls back to the empty state only when no page was ever loaded.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogPageErrorListener extends ApiErrorListener {
    final FragmentBlog blog;

    BlogPageErrorListener(FragmentBlog fragmentblog) {
        super();
        blog = fragmentblog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        // The base error handling runs first, and then the fragment's own state is updated.
        super.onErrorResponse(volleyerror);
        blog.pullToRefreshView.onHeaderRefreshComplete();
        blog.isLoading = false;
        // If an earlier page loaded, the stale list stays on screen rather than being replaced by
        // the empty view.
        if(blog.blogPage == null)
        {
        	blog.showEmptyState(true);
        }
    }
}
