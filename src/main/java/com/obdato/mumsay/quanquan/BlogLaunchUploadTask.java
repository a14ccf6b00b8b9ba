package com.obdato.mumsay.quanquan;

final class BlogLaunchUploadTask implements Runnable {
    final BlogLaunchActivity activity;

    BlogLaunchUploadTask(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Exceptions are printed and swallowed, so the task always ends without rethrowing.
        try {
            BlogLaunchActivity.uploadPhotos(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
