package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Handles a failed subscribe request from the news fragment. It runs the base error handling and
 * records the same analytics event as the response listener, leaving the button and the author's
 * flag unchanged.
 */
final class SubscribeErrorListener extends ApiErrorListener
{
    final FragmentSubscibe fragment;

    SubscribeErrorListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        AnalyticsTracker.onEvent(this.fragment.getActivity(), "dy_kong_buttondy");
    }
}
