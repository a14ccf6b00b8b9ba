/*
 * Lets a tap start a refresh of the blog list. It puts the pull-to-refresh view into its
 * refreshing state and shows a loading dialog over the host activity.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class BlogRefreshClickListener
    implements android.view.View.OnClickListener {
    final FragmentBlog blog;

    BlogRefreshClickListener(FragmentBlog fragmentblog) {
        super();
        blog = fragmentblog;
    }

    @Override
    public final void onClick(View v) {
        blog.pullToRefreshView.headerRefreshing();
        LoadingDialogHelper.showLoading(blog.getActivity());
    }
}
