/*
 * Hides a tab's count badge once that tab is selected. Index 0 hides firstTipView and any other
 * index hides secondTipView, and both views are only set once MessagePagerAdapter builds the tabs.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

final class MessagePageChangeListener implements com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener {
    final FragmentPageMessage messagePage;

    MessagePageChangeListener(FragmentPageMessage messagePage) {
        this.messagePage = messagePage;
    }

    @Override
    public final void onIndicatorPageChange(int preItem, int i) {
        if (i == 0) {
            this.messagePage.firstTipView.setVisibility(View.GONE);
        } else {
            this.messagePage.secondTipView.setVisibility(View.GONE);
        }
    }
}
