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
            // Exceptions are printed and swallowed, so nothing is rethrown to the thread.
            e.printStackTrace();
        }
    }
}
