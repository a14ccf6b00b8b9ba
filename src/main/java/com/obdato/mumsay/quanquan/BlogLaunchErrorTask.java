/*
 * Runnable handed to runOnUiThread by BlogLaunchWeiboListener when a Weibo request completes with
 * a response.
 */
package com.obdato.mumsay.quanquan;

final class BlogLaunchErrorTask implements Runnable {
    final BlogLaunchWeiboListener owner;

    BlogLaunchErrorTask(BlogLaunchWeiboListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
