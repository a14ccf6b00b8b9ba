package com.obdato.mumsay.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A Scroller whose every scroll takes the same time. setDuration installs it in a ViewPager, so
 * the pager's page changes run at that fixed speed.
 */
public class FixedSpeedScroller extends Scroller {

    private int duration = 250;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    /** Sets the time of each scroll in milliseconds and makes the pager scroll with this one. */
    public void setDuration(ViewPager pager, int duration) {
        this.duration = duration;
        try {
            // ViewPager keeps its Scroller in a private field and offers no setter.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
