package com.obdato.mumsay.fragment;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.ui.LoadingDialogHelper;

/**
 * Requests the next page of recommended persons and shows the loading dialog.
 */
final class SwitchGroupClickListener implements View.OnClickListener
{
    final FragmentSubscibe fragment;

    SwitchGroupClickListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Example: with totalPage 3, moving from page 3 to 4 exceeds it, so the group starts again
        // from page 1 before the load.
        this.fragment.recommendPageNo = (1 + this.fragment.recommendPageNo);
        if (this.fragment.recommendPageNo > this.fragment.expertPage.getTotalPage())
            this.fragment.recommendPageNo = 1;
        AnalyticsTracker.onEvent(this.fragment.getActivity(), "dy_kong_hyz");
        this.fragment.loadRecommendPersons();
        LoadingDialogHelper.showLoading(this.fragment.getActivity());
    }
}
