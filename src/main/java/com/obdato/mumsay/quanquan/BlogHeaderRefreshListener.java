package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.view.PullToRefreshView;

final class BlogHeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {

    final FragmentBlog blog;

    BlogHeaderRefreshListener(FragmentBlog blog) {
        this.blog = blog;
    }

    @Override
    public final void onHeaderRefresh(PullToRefreshView view) {
        blog.pageNo = 1;// 恢复分页参数
        // Order type 1 also clears and reloads the essence vote before the first page reloads.
        if (blog.orderType == 1) {
            FragmentBlog.clearHeadView(blog);
        }
        blog.loadBlogs();
    }
}
