/*
 * On a failed vote-list request, runs the base error handling, ends FragmentVote's header refresh,
 * hides loading and shows the empty view with true.
 */
package com.obdato.mumsay.discover;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class VoteListLoadErrorListener extends ApiErrorListener {
    final FragmentVote fragment;

    VoteListLoadErrorListener(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.refreshView.onHeaderRefreshComplete();
        fragment.hideLoading();
        fragment.showEmptyState(true);
    }
}
