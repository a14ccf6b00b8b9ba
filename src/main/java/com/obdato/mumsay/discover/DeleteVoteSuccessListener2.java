/*
 * Success callback for the delete-vote request. When the base class judges the response
 * successful, it resets the fragment's paging and starts a header refresh so the vote list is
 * loaded again.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.volley.ApiResponseListener;

final class DeleteVoteSuccessListener2 extends ApiResponseListener {
    final DeleteVoteAction owner;

    DeleteVoteSuccessListener2(DeleteVoteAction deleteVoteAction) {
        this.owner = deleteVoteAction;
    }

    @Override
    public final boolean isSuccess(Object response) {
        // 刷新
        if (super.isSuccess(response)) {
            owner.fragment.resetPaging();
            owner.fragment.refreshView.headerRefreshing();
        }

        return super.isSuccess(response);
    }
}
