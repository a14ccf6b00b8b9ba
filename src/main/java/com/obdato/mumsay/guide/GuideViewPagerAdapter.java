/*
 * Pager adapter over a fixed list of views that either shows them once or loops them. In loop mode
 * the count is Integer.MAX_VALUE and each position maps to views.get(position % size), so the same
 * view objects serve many positions.
 */
package com.obdato.mumsay.guide;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    private ViewPager viewPager;
    private List<View> views;
    private boolean infiniteLoop;

    public GuideViewPagerAdapter(ViewPager viewPager, List<View> views, boolean infiniteLoop) {
        this.viewPager = viewPager;
        this.views = views;
        this.infiniteLoop = infiniteLoop;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return infiniteLoop ? Integer.MAX_VALUE : views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Loop mode maps the position back to a list index the same way instantiateItem does, and
        // the view is removed from the stored pager.
        int newPos = infiniteLoop ? position % views.size() : position;
        viewPager.removeView(views.get(newPos));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (infiniteLoop) {
            // A view can have only one parent. When every list view is already attached, the one
            // for this position is detached before being re-added at index 0; for example, with
            // four views and position 5, view 1 is moved.
            if (container.getChildCount() == views.size()) {
                container.removeView(views.get(position % views.size()));
            }
            container.addView(views.get(position % views.size()), 0);
            view = views.get(position % views.size());
        } else {
            view = views.get(position);
            container.addView(view);
        }
        return view;
    }
}
