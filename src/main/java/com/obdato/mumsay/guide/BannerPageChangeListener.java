/*
 * Keeps the banner's indicator dots in step with the selected page; scroll progress and state
 * callbacks do nothing.
 */
package com.obdato.mumsay.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerController owner;

    BannerPageChangeListener(BannerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Makes the indicator row visible on every selection.
        owner.indicatorGroup.setVisibility(View.VISIBLE);
        // The modulo maps a looping adapter's large positions back to a page index; for example,
        // position 9 with four pages highlights dot 1. On a finite pager the position is
        // unchanged. Exactly one dot gets the hover icon.
        int length = position % owner.pages.size();
        for (int i = 0; i < owner.indicators.length; i++) {
            if (i == length) {
                owner.indicators[i].setBackgroundResource(owner.hoverIconRes);
            } else {
                owner.indicators[i].setBackgroundResource(owner.normalIconRes);
            }
        }
    }
}
