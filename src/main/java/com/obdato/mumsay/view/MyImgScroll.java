/*
 * A banner pager that shows a list of views in an endless loop, with a row of dot indicators and
 * optional auto-advance. start stores the activity, views and period, builds the dots and sets the
 * adapter. For more than one view and a nonzero period it also starts a Timer, which moves to the
 * next page on the UI thread, and sets a touch listener that pauses it. The adapter reports a huge
 * count and maps each position to a view by modulo, and the page listener moves the highlighted
 * dot from oldIndex to curIndex.
 */
package com.obdato.mumsay.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obdato.mumsay.R;
import com.obdato.mumsay.util.DensityUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyImgScroll extends ViewPager {
    Activity mActivity;
    LinearLayout mIndicatorGroup;
    List<View> mListViews;
    int mScrollTime = 0;
    private View[] indicators;
    private Timer timer;
    int oldIndex = 0;
    int curIndex = 0;

    public MyImgScroll(Context context, AttributeSet attr) {
        super(context, attr);
    }

    private void setIndicators() {
        // Dots go in the activity's indicatorGroup_lib layout; without it the method returns
        // before any page listener is set, so curIndex stays 0.
        mIndicatorGroup = (LinearLayout) mActivity.findViewById(R.id.indicatorGroup_lib);
        if (mIndicatorGroup != null) {
            mIndicatorGroup.removeAllViews();
            indicators = new View[mListViews.size()];
        } else {
            return;
        }
        // Each dot is 8 dp square with a 10 dp gap on its right.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(mActivity, 8), DensityUtil.dip2px(mActivity, 8));
        lp.setMargins(0, 0, DensityUtil.dip2px(mActivity, 10), 0);
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new View(mActivity);
            indicators[i].setBackgroundResource(R.drawable.icon_piont_normal);
            indicators[i].setLayoutParams(lp);
            mIndicatorGroup.addView(indicators[i]);

        }
        // An empty list has no dot to mark.
        if (indicators.length > 0) {
            mIndicatorGroup.getChildAt(0).setBackgroundResource(R.drawable.icon_piont_hover);
        }
        setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The endless position is reduced to a list index; e.g. position 31 with three
                // views gives 1.
                curIndex = position % mListViews.size();
                mIndicatorGroup.getChildAt(oldIndex).setBackgroundResource(R.drawable.icon_piont_normal);
                mIndicatorGroup.getChildAt(curIndex).setBackgroundResource(R.drawable.icon_piont_hover);
                oldIndex = curIndex;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    /**
     * Index of the selected view in the list; it is only tracked while the indicator row exists.
     */
    public int getCurIndex() {
        return curIndex;

    }

    /**
     * Must be called before the pager is used, since the adapter and indicator code read the list
     * and activity it stores.
     */
    public void start(final Activity mActivity, List<View> mListViews, int mScrollTime) {
        this.mActivity = mActivity;
        this.mListViews = mListViews;
        this.mScrollTime = mScrollTime;
        this.setIndicators();
        setAdapter(new MyPagerAdapter());
        if (mScrollTime != 0 && mListViews.size() > 1) {
            FixedSpeedScroller scroller = new FixedSpeedScroller(this.mActivity);
            scroller.setDuration(this, 700);
            stopTimer();
            startTimer();
            // Any touch other than UP or CANCEL stops auto-scroll, and UP or CANCEL restarts it
            // after a full period.
            // Returning false leaves the event to the pager.
            this.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        startTimer();
                    } else {
                        stopTimer();
                    }
                    return false;
                }
            });
        }
        if (this.mListViews.size() > 1) {
            // Starting at ten times the size lands on the first view (e.g. 30 % 3 = 0) and leaves
            // pages to the left for swiping backward.
            this.setCurrentItem(this.mListViews.size() * 10);
        }
    }

    /**
     * The first advance and each later one come mScrollTime milliseconds apart; the Timer thread
     * hands each page change to the UI thread.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentItem(getCurrentItem() + 1);
                    }
                });
            }
        }, mScrollTime, mScrollTime);
    }

    /**
     * A cancelled Timer cannot be reused, so the field is cleared and startTimer builds a new one.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A single view gets a count of 1, so it cannot be swiped, and an empty list 0; otherwise
            // the count is effectively endless.
            return mListViews.size() <= 1 ? mListViews.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the views themselves, so identity matches the object instantiateItem
            // returns.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Each view serves many positions; when all of them are already attached, the one for
            // this position is detached first so it can be re-added, e.g. with three views
            // position 32 takes view 2.
            if (((ViewPager) container).getChildCount() == mListViews.size()) {
                ((ViewPager) container).removeView(mListViews.get(position % mListViews.size()));
            }
            try {
                // Only a view with no parent is added, at index 0; an exception while adding is
                // printed and the view is still returned.
                if (mListViews.get(position % mListViews.size()).getParent() == null)
                    ((ViewPager) container).addView(mListViews.get(position % mListViews.size()), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mListViews.get(position % mListViews.size());
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is kept across recreation.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

}
