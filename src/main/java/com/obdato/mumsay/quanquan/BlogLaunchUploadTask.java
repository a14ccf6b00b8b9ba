package com.obdato.mumsay.quanquan;

final class BlogLaunchUploadTask implements Runnable {
    final BlogLaunchActivity activity;

    BlogLaunchUploadTask(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Exceptions are printed and reported as a failed upload (3), so the task always ends
        // without rethrowing and the user is told.
        try {
            BlogLaunchActivity.uploadPhotos(activity);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.obtainMessage(3).sendToTarget();
        }
    }
}
