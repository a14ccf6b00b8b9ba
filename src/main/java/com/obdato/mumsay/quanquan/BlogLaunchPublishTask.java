/*
 * Runnable posted by BlogLaunchPublishCallback that shares the newly published blog through
 * BlogLaunchActivity.shareBlog, reaching the activity via its owner callback.
 */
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
        // A null result body skips the share.
        if (blogVO != null) BlogLaunchActivity.shareBlog(owner.activity, blogVO);
    }
}
