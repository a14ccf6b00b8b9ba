package com.obdato.mumsay.weekly;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class WeeklyChangeActivity$ViewPagerAdapter extends PagerAdapter {
    final WeeklyChangeActivity activity;
    public WeeklyChangeActivity$ViewPagerAdapter(WeeklyChangeActivity weeklychangeactivity) {

        super();
        activity = weeklychangeactivity;
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager)view).removeView((View)activity.pageViews.get(i % 7));

    }


    @Override
    public int getCount() {
        int count = activity.pageCount;
        return count;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return null;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        if (((ViewPager) view).getChildCount() == activity.pageViews.size()) {
            ((ViewPager) view).removeView((View) activity.pageViews.get(position % activity.pageViews.size()));
        }
        try {
            if (((View) activity.pageViews.get(position % activity.pageViews.size())).getParent() == null) {
                ((ViewPager) view).addView((View) activity.pageViews.get(position % activity.pageViews.size()), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity.pageViews.get(position % activity.pageViews.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        boolean flag;
        if (view == obj)
            flag = true;
        else
            flag = false;
        return flag;
    }
}
