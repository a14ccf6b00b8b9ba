/*
 * Loads the next blog page in the fragment when scrolling reaches the end of the list, reading and
 * advancing the fragment's shared page counter and checking its loading flag.
 */
package com.obdato.mumsay.quanquan;

import android.widget.AbsListView;

final class BlogListScrollListener implements AbsListView.OnScrollListener {

    final FragmentBlog blog;

    BlogListScrollListener(FragmentBlog blog) {
        this.blog = blog;
    }

    @Override
    public final void onScroll(AbsListView view,
                               int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
        if (blog.pageNo < blog.blogPage.getTotalPage()) {
            // Example: rows 15–24 of 25 give 15 + 10 = 25, so with pageNo 1 of 2 and no load
            // running, pageNo becomes 2.
            if (firstVisibleItem + visibleItemCount == totalItemCount && !blog.isLoading) {
                blog.pageNo++;
                blog.loadBlogs();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
