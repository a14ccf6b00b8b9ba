package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogVO;

final class BlogLaunchPublishTask implements Runnable {
    final BlogLaunchPublishCallback owner;
    final BlogVO blogVO;

    BlogLaunchPublishTask(BlogLaunchPublishCallback owner, BlogVO blogVO) {
        this.owner = owner;
        this.blogVO = blogVO;
    }

    @Override
    public final void run() {
        // A null result body skips the local insert.
        if (blogVO != null) BlogLaunchActivity.insertBlog(owner.activity, blogVO);
    }
}
