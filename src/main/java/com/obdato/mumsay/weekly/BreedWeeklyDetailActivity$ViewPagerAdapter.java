package com.obdato.mumsay.weekly;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages are the activity's prebuilt WebViews. Each view serves as its own page key, which is why
 * isViewFromObject compares by identity.
 */
public class BreedWeeklyDetailActivity$ViewPagerAdapter extends PagerAdapter {
    final BreedWeeklyDetailActivity activity;

    public BreedWeeklyDetailActivity$ViewPagerAdapter(BreedWeeklyDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.activity.webViews.get(position));
    }

    @Override
    public int getCount() {
        // pageCount is set in onCreate before this adapter is attached.
        return this.activity.pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.activity.webViews.get(position));
        return this.activity.webViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
