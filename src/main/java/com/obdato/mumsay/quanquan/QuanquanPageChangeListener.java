/*
 * Reports an analytics event each time the indicator selects one of the first four tabs. The
 * previous tab index is ignored.
 */
package com.obdato.mumsay.quanquan;

import com.analytics.agent.AnalyticsTracker;

final class QuanquanPageChangeListener implements com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener {
    final FragmentPageQuanquan fragment;

    QuanquanPageChangeListener(FragmentPageQuanquan fragmentpagequanquan) {
        super();
        fragment = fragmentpagequanquan;
    }

    @Override
    public final void onIndicatorPageChange(int preItem, int i) {
        // Passes a fixed label for indices 0 to 3 to AnalyticsTracker.onEvent. Any other index does nothing.
        switch(i) {
        // Placing default first does not change matching. It still catches only indices outside 0
        // to 3, because every listed case ends in a break.
        default:
            break;

        case 0:
            AnalyticsTracker.onEvent(fragment.getActivity(), "Circle_topic");
            break;

        case 1:
        	AnalyticsTracker.onEvent(fragment.getActivity(), "Circle_hot");
            break;

        case 2:
        	AnalyticsTracker.onEvent(fragment.getActivity(), "Circle_find");
            break;

        case 3:
        	AnalyticsTracker.onEvent(fragment.getActivity(), "Circle_attention");
            break;
        }
    }
}
