/*
 * Lets an outer LinearLayout, held in the parent field, slide by up to slideS pixels as a header
 * before or after this view's own content scrolls. Sliding is active only after enableSlide and
 * while parent is set. dispatchTouchEvent then reads raw Y. Once the content is at its bottom, or
 * the outer layout is already partly slid, finger movement scrolls the outer layout and a cancel
 * is sent to the child. On release, SmoothScrollRunnable, posted on the shared handler, animates
 * the outer layout to 0 or to slideS. Every event dispatched while sliding is active stops a
 * running animation, and disableSlide returns to plain ScrollView behaviour.
 */
package com.obdato.mumsay.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class FloatScrollView extends ScrollView {

    /**
     * Runs SmoothScrollRunnable frames on the thread that created this view; smoothScrollTo posts
     * to it and stop removes pending frames from it.
     */
    private final Handler handler = new Handler();
    private FloatScrollView.OnScrollChangedListener onScrollChangedListener = null;
    /**
     * System touch slop in pixels, set by every constructor; on release, finger travel below it
     * counts as a small nudge that snaps back.
     */
    private int mTouchSlop = 0;
    private boolean isSlidEnable = false;       //是否可以滑动
    private boolean isBottomed = false;         //是否滑动到ScrollView的底部
    private float downY = 0, lastY = 0;         //定义Downy和lastY
    /**
     * Range of the outer layout's scrollY: moves clamp it to 0..slideS and releases snap it to one
     * end; disableSlide sets it to 0.
     */
    private int slideS = 0;                     //上面部分滑动距离
    /**
     * 0 = the last move did not slide the outer layout, 1 = it scrolled toward 0 (finger moving
     * down), 2 = toward slideS (finger moving up); every move event resets it.
     */
    private int lashDirect = 0;                 //标记我们最后一次滑动的方向
    /**
     * Outer layout that slides; while null, both touch overrides fall back to plain ScrollView
     * handling, and smoothScrollTo and SmoothScrollRunnable need it non-null.
     */
    LinearLayout parent = null;
    /**
     * Running snap animation, if any; it is stopped before a new one is posted.
     */
    private SmoothScrollRunnable currentSmoothScrollRunnable;

    public FloatScrollView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FloatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FloatScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     *  事件取消
     */
    private void cancelAction(MotionEvent event) {
        // A copy of the current event, turned into ACTION_CANCEL, goes to the first child so the
        // content drops the gesture the outer layout has taken over.
        MotionEvent cancle = MotionEvent.obtain(event);
        cancle.setAction(MotionEvent.ACTION_CANCEL);
        getChildAt(0).dispatchTouchEvent(cancle);
    }

    /**
     * 禁止滑动,用来兼容不需要滑动需求
     */
    public void disableSlide() {
        isSlidEnable = false;
        slideS = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume = false;
        if (!isSlidEnable) {
            consume = super.dispatchTouchEvent(ev);
        } else {
            if (parent == null) {
                getParent();
                consume = super.dispatchTouchEvent(ev);
                return consume;
            }
            // Raw screen Y stays steady while the outer layout moves this view, unlike
            // view-relative Y.
            float y = ev.getRawY();
            // Any new event ends a running snap animation, so a touch during the animation takes
            // control at once.
            if (currentSmoothScrollRunnable != null) {
                currentSmoothScrollRunnable.stop();
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = y;
                    downY = y;
                    //判断Scrollview是否到达底部
                    isBottomed = ((this.computeVerticalScrollRange() <= this
                            .getScrollY() + this.getHeight()) ? true : false);
                    // A partly slid outer layout also counts as bottomed, so the next moves keep
                    // driving the outer layout.
                    if (parent.getScrollY() != 0) {
                        isBottomed = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    lashDirect = 0;
                    //判断Scrollview是否到达底部
                    isBottomed = ((this.computeVerticalScrollRange() <= this
                            .getScrollY() + this.getHeight()) ? true : false);
                    if (parent.getScrollY() != 0) {
                        isBottomed = true;
                    }
                    if (isBottomed) {
                        int scrollY = parent.getScrollY();
                        // Finger travel since the last event is added to the outer scroll and
                        // clamped to 0..slideS; e.g. scrollY 50, lastY 400 and y 380 give 70.
                        int targetY = scrollY + (int) (lastY - y);
                        if (targetY < 0) {
                            targetY = 0;
                        } else if (targetY > slideS) {
                            targetY = slideS;
                        }
                        if (lastY < y && scrollY != 0) {
                            //手指下移且上部布局已有滚动时，由上部布局跟随滚动
                            parent.scrollTo(0, targetY);
                            lashDirect = 1;
                            lastY = y;
                            cancelAction(ev);
                            // Super is skipped, so the content does not scroll for this move.
                            return consume;
                        } else if (lastY > y && scrollY != slideS) {
                            parent.scrollTo(0, targetY);
                            lashDirect = 2;
                            lastY = y;
                            cancelAction(ev);
                            return consume;
                        }
                    }
                    // Moves the outer layout did not take fall through to normal scrolling below.
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = 0;
                    isBottomed = false;
                    if (lashDirect == 0) {
                        //根据滑动距离来判断最后是上滑还是下滑
                        if (parent.getScrollY() > slideS / 2) {
                            // With slideS 200, an outer scroll of 120 is past 100, so the release
                            // counts as upward and snaps toward slideS.
                            lashDirect = 2;
                        } else {
                            lashDirect = 1;
                        }
                    }
                    if (lashDirect == 1 && parent.getScrollY() != 0) {
                        //下滑
                        if (parent.getScrollY() > (double) slideS * 0.85) {
                            if (y - downY < mTouchSlop) {
                                smoothScrollTo(slideS);
                            } else {
                                smoothScrollTo(0);

                            }
                        } else {
                            smoothScrollTo(0);

                        }
                        // The child gets a cancel and super is skipped, so the release does not
                        // reach the content as a click or fling.
                        cancelAction(ev);
                        return consume;
                    } else if (lashDirect == 2
                            && parent.getScrollY() != slideS) {
                        //向上滑动时
                        if (parent.getScrollY() < (double) slideS * 0.15) {
                            if (downY - y < mTouchSlop) {
                                smoothScrollTo(0);
                            } else {
                                smoothScrollTo(slideS);
                            }
                        } else {
                            smoothScrollTo(slideS);
                        }
                        cancelAction(ev);
                        return consume;
                    }
                    break;
            }

            // An exception from the standard dispatch is swallowed and the event reported as
            // consumed.
            try {
                consume = super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                consume = true;
            }

        }
        return consume;
    }

    /**
     * 设置可滑动
     * @param slideS  上部分最大可滑动的距离
     */
    public void enableSlide(int slideS) {
        isSlidEnable = true;
        this.slideS = slideS;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean consume = false;
        if (!isSlidEnable || parent == null) {
            consume = super.onInterceptTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // While the outer layout is partly slid, down, up and cancel are intercepted
                    // so children do not get them; at scroll 0 the default ScrollView decision
                    // applies.
                    if (parent.getScrollY() == 0) {
                        consume = super.onInterceptTouchEvent(ev);
                    } else {
                        consume = true;
                    }
                    break;
                default:
                    consume = super.onInterceptTouchEvent(ev);
            }
        }
        return consume;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Scroll and size changes reach the listener only after the superclass has handled them.
        if (onScrollChangedListener != null)
            onScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onScrollChangedListener != null)
            onScrollChangedListener.onSizeChanged(this, w, h, oldw, oldh);
    }

    /**
     * 设置滚动接口
     */
    public final void setOnScrollChangedListener(
            FloatScrollView.OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    /**
     * Animates the outer layout from its current scrollY to scrollTo, replacing any running
     * animation; nothing is posted when it is already there.
     */
    protected final void smoothScrollTo(int scrollTo) {
        if (currentSmoothScrollRunnable != null) {
            currentSmoothScrollRunnable.stop();
        }

        if (parent.getScrollY() != scrollTo) {
            this.currentSmoothScrollRunnable = new SmoothScrollRunnable(
                    this, handler, parent.getScrollY(), scrollTo);
            handler.post(currentSmoothScrollRunnable);
        }
    }

    /**
     * 滑动监听器
     *
     */
    public abstract static class OnScrollChangedListener {

        /**
         * Receives every scroll change of this view; onSizeChanged has an empty default, so
         * overriding it is optional.
         */
        public abstract void onScrollChanged(View view, int x, int y, int oldX,
                                             int oldY);

        public void onSizeChanged(View view, int w, int h, int oldw, int oldh) {
        }
    }

    /**
     * One snap animation of the outer layout: the first run only records the start time, and each
     * later run puts the outer layout on the eased curve and re-posts itself until it reaches
     * scrollToY or stop is called.
     */
    static final class SmoothScrollRunnable implements Runnable {

        static final int ANIMATION_DURATION_MS = 190;
        /**
         * Despite the name, this is the delay between frames: 1000 / 60 = 16 ms in integer
         * division.
         */
        static final int ANIMATION_FPS = 1000 / 60;
        final FloatScrollView floatScrollView;
        private final Handler handler;
        private final Interpolator interpolator;
        private final int scrollToY;
        private final int scrollFromY;
        private boolean continueRunning = true;
        private long startTime = -1;
        /**
         * Starts at -1, so after the first run the check keeps the animation going unless the
         * target is -1.
         */
        private int currentY = -1;

        public SmoothScrollRunnable(FloatScrollView refreshScroll,
                                    Handler handler, int fromY, int toY) {
            floatScrollView = refreshScroll;
            this.handler = handler;
            scrollFromY = fromY;
            scrollToY = toY;
            interpolator = new AccelerateDecelerateInterpolator();
        }

        @Override
        public void run() {

            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {

                long oneSecond = 1000;

                // Elapsed time is mapped to 0..1000 over the 190 ms duration and clamped; e.g. 95
                // ms gives 500.
                long normalizedTime = (oneSecond * (System.currentTimeMillis() - startTime))
                        / ANIMATION_DURATION_MS;
                normalizedTime = Math.max(
                        Math.min(normalizedTime, oneSecond), 0);

                // e.g. from 0 to 300 at 500 the ease curve gives 0.5, so deltaY = round(-300 *
                // 0.5) = -150 and currentY = 150; at 1000 currentY equals the target and
                // re-posting ends.
                final int deltaY = Math.round((scrollFromY - scrollToY)
                        * interpolator.getInterpolation(normalizedTime
                        / (float) oneSecond));
                currentY = scrollFromY - deltaY;
                floatScrollView.parent.scrollTo(0, currentY);
            }
            // Each frame also scrolls this view to its bottom; ScrollView clamps the oversized
            // value to its maximum, so the content stays pinned to its end while the outer layout
            // moves.
            floatScrollView.scrollTo(0, floatScrollView.computeVerticalScrollRange() + floatScrollView.getHeight());
            // If we're not at the target Y, keep going...
            if (continueRunning && scrollToY != currentY)
                handler.postDelayed(this, ANIMATION_FPS);
        }

        /**
         * Removes pending frames and blocks re-posting, even from a frame already running.
         */
        public final void stop() {
            continueRunning = false;
            handler.removeCallbacks(this);
        }


    }
}
