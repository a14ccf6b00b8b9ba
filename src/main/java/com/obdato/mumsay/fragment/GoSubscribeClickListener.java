/*
 * Click handler that asks the hosting activity to switch page through selectPage and records the
 * click as an analytics event. The fragment must sit in a ManagerSubscibeActivity, or the cast
 * fails.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.ManagerSubscibeActivity;

final class GoSubscribeClickListener implements View.OnClickListener
{
    final FragmentExpertSubscibe fragment;

    GoSubscribeClickListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        ((ManagerSubscibeActivity)this.fragment.getActivity()).selectPage();
        AnalyticsTracker.onEvent(this.fragment.getActivity(), "my_dy_kong_buttondy");
    }
}
