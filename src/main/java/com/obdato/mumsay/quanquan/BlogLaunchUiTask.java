/*
 * Runnable handed to runOnUiThread by BlogLaunchWeiboListener when a Weibo request reports an
 * exception.
 */
package com.obdato.mumsay.quanquan;

final class BlogLaunchUiTask implements Runnable {
    final BlogLaunchWeiboListener owner;

    BlogLaunchUiTask(BlogLaunchWeiboListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
