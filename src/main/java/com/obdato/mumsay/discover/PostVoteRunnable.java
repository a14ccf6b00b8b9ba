package com.obdato.mumsay.discover;

/**
 * Runs the image upload off the caller's thread.
 */
final class PostVoteRunnable implements Runnable {

    final VoteLaunchActivity activity;

    PostVoteRunnable(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){
        try {
            VoteLaunchActivity.uploadPhotos(activity);
        } catch (Exception e) {
            // Printed and reported as a failed upload (3), so the loading ends and the user is told.
            e.printStackTrace();
            activity.uiHandler.obtainMessage(3).sendToTarget();
        }
    }
}
