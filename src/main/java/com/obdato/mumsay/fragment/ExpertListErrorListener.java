/*
 * Handles a failed expert-list request. It runs the base error handling, shows the empty state
 * with true and ends the pull-to-refresh header refresh.
 */
package com.obdato.mumsay.fragment;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ExpertListErrorListener extends ApiErrorListener
{
    final FragmentExpertSubscibe fragment;

    ExpertListErrorListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        this.fragment.showEmptyState(true);
        this.fragment.pullToRefreshView.onHeaderRefreshComplete();
    }
}
