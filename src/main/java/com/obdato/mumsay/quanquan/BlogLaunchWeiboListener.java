/*
 * Weibo request listener whose callbacks both move to the UI thread through runOnUiThread: an
 * exception posts a BlogLaunchUiTask, a completed response a BlogLaunchErrorTask.
 */
package com.obdato.mumsay.quanquan;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

final class BlogLaunchWeiboListener implements RequestListener {
    final BlogLaunchActivity activity;

    BlogLaunchWeiboListener(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        activity.runOnUiThread(new BlogLaunchUiTask(this));
    }

    @Override
    public final void onComplete(String response) {
        activity.runOnUiThread(new BlogLaunchErrorTask(this));
    }
}
