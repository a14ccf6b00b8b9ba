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
        // Also clears the loading flag on failure, then shows the empty state with true, as the
        // first-load error listener does.
        this.fragment.loading = false;
        this.fragment.showEmptyState(true);
    }
}
