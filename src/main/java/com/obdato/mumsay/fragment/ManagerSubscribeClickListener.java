package com.obdato.mumsay.fragment;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.ManagerSubscibeActivity;

/**
 * A button that sends the user to another page of the subscription manager.
 */
final class ManagerSubscribeClickListener implements View.OnClickListener
{
    final FragmentExpertSubscibe fragment;

    ManagerSubscribeClickListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    /**
     * The host must be a ManagerSubscibeActivity. The event is logged after the page switch.
     */
    @Override
    public final void onClick(View view)
    {
        ((ManagerSubscibeActivity)this.fragment.getActivity()).selectPage();
        AnalyticsTracker.onEvent(this.fragment.getActivity(), "my_dy_kong_buttondy");
    }
}
