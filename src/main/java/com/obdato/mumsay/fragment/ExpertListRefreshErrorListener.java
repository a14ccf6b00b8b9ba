package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Handles a failed refresh of the expert list.
 */
final class ExpertListRefreshErrorListener extends ApiErrorListener
{
    final FragmentExpertSubscibe fragment;

    ExpertListRefreshErrorListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        this.fragment.pullToRefreshView.onHeaderRefreshComplete();
        // Also runs access$1900 on failure, then access$1300 with true, as the first-load error
        // listener does.
        FragmentExpertSubscibe.access$1900(this.fragment);
        FragmentExpertSubscibe.access$1300(this.fragment, true);
    }
}
