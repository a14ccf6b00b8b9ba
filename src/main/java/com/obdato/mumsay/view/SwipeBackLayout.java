/*
 * Wraps an activity's content and drags it sideways with the finger. onInterceptTouchEvent watches
 * each gesture from its down event and takes it over once it starts in the left edge strip and
 * moves right further than the touch slop and further than it moves vertically. onTouchEvent then
 * shifts the content with setTranslationX. On release it measures velocity to choose between
 * animating the content off and finishing the activity, or animating it back. No gesture works
 * until attachToActivity has set the activity and content view.
 */
package com.obdato.mumsay.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets a screen be closed by swiping from its left edge. attachToActivity moves the window's
 * content into this layout; a drag that starts at the left edge carries the content to the right,
 * and released past a third of the width (or flung right) it finishes the activity, otherwise it
 * slides back. setEnableGesture switches the swipe on and off.
 */
public class SwipeBackLayout extends FrameLayout {

    private final int edgeSize;
    private final int touchSlop;
    private final int minFlingVelocity;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    private boolean fromEdge;
    private boolean dragging;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 20dp edge strip; at density 3, a touch starting within 60 pixels of the left edge
        // counts.
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        // Eight times the system minimum, so only a fast flick closes the screen without passing
        // the third.
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 8;
    }

    /** Puts the activity's window content inside this layout, which takes its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's first child is taken as the content; it is moved under this layout, and
        // this layout then goes into the decor in its place.
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        contentView = content;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                fromEdge = downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Needs a rightward move beyond the slop that also exceeds the vertical move; with
                // slop 24, dx 30 and dy 10 intercepts, but dx 30 and dy 40 does not.
                if (fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture comes to onTouchEvent instead of the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture || contentView == null) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // The tracker sees only events delivered here, from after interception to release, and is
        // recycled and nulled on up or cancel.
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only reached when no child takes the touch.
                downX = ev.getX();
                downY = ev.getY();
                fromEdge = downX <= edgeSize;
                return fromEdge;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // This path is also reached when the down came here directly without interception,
                // so the slop check happens here, and it has no vertical test.
                if (!dragging && fromEdge && dx > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped at 0, so dragging back past the start never moves the content left.
                    contentView.setTranslationX(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A unit of 1000 gives pixels per second, the same scale as minFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    dragging = false;
                    // A cancel always slides back. On a 1080-pixel-wide layout, a release past 360
                    // pixels closes, as does a rightward velocity above the threshold.
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (contentView.getTranslationX() > getWidth() / 3f || velocity > minFlingVelocity);
                    if (close) {
                        contentView.animate().translationX(getWidth()).setDuration(200)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.finish();
                                        // Zero animations keep the system from playing a closing
                                        // transition after the content has already slid off.
                                        activity.overridePendingTransition(0, 0);
                                    }
                                });
                    } else {
                        contentView.animate().translationX(0).setDuration(200);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
