/*
 * A frame animation that copies the frames and per-frame durations of another AnimationDrawable,
 * then calls the subclass's onAnimationEnd once the summed duration has passed after start. start
 * schedules that callback on a new Handler, and stop or a later start removes any pending one.
 */
package com.obdato.mumsay.view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public abstract class MyAnimationDrawable extends AnimationDrawable {
    Handler finishHandler;

    public MyAnimationDrawable(AnimationDrawable animationDrawable) {
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            Drawable frame = animationDrawable.getFrame(i);
            int duration = animationDrawable.getDuration(i);
            this.addFrame(frame, duration);
        }
    }

    /**
     * Sum of every frame's duration in milliseconds; e.g. frames of 100, 100 and 150 give 350.
     */
    public int getTotalDuration_2() {
        int totalDuration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            totalDuration += getDuration(i);
        }
        return totalDuration;
    }

    abstract void onAnimationEnd();

    @Override
    public void stop() {
        super.stop();
        if (finishHandler != null) {
            finishHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void start() {
        super.start();
        if (finishHandler != null) {
            finishHandler.removeCallbacksAndMessages(null);
        }
        // The Handler binds to the calling thread's Looper, so start must run on a thread that has
        // one.
        finishHandler = new Handler();
        finishHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnd();
            }
        }, getTotalDuration_2());
    }
}
