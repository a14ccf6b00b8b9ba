/*
 * Sends one analytics event each time the index page's indicator selects a tab, with the hosting
 * activity as context. The event name depends only on the new index i, and the previous index is
 * ignored.
 */
package com.obdato.mumsay.fragment;

final class IndexPageChangeListener implements com.shizhefei.view.indicator.IndicatorViewPager.OnIndicatorPageChangeListener {
    final FragmentIndexPage indexPage;

    IndexPageChangeListener(FragmentIndexPage indexPage) {
        this.indexPage = indexPage;
    }

    @Override
    public final void onIndicatorPageChange(int preItem, int i) {
        if (i == 0) {
            com.analytics.agent.AnalyticsTracker.onEvent(indexPage.getActivity(), "homepage_selection");
        } else if (i == 1) {
            com.analytics.agent.AnalyticsTracker.onEvent(indexPage.getActivity(), "mmxt_dy");
        } else {
            com.analytics.agent.AnalyticsTracker.onEvent(indexPage.getActivity(), "homepage_special");
        }
    }
}
