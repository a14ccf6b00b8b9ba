/*
 * Handles a vote-list reply for FragmentVote. On success it stores the page in votePage and shows
 * the list, or it shows the empty view with false when the page or its list is null.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class VoteListLoadSuccessListener extends ApiResponseListener {
    final FragmentVote fragment;

    VoteListLoadSuccessListener(FragmentVote fragmentVote) {
        this.fragment = fragmentVote;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            // The cast relies on the request being parsed with VoteListType.
            ResultVO<PageVO<VoteVO>> resultVO = ((OutputVO<PageVO<VoteVO>>) response).getBody();
            fragment.votePage = resultVO.getResult();
            if (fragment.votePage != null && fragment.votePage.getList() != null) {
                fragment.showVoteList();
            } else {
                fragment.showEmptyState(false);
            }
        }

        // Loading and the header refresh are cleared after either branch and after a failure, and
        // the base check's result goes back to the caller.
        fragment.hideLoading();
        fragment.refreshView.onHeaderRefreshComplete();
        return super.isSuccess(response);
    }
}
