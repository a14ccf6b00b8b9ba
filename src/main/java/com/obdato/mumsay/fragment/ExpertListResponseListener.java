/*
 * Handles the first load of the expert list. A successful response replaces pageData and shows
 * either the list or the empty state with false. The header refresh ends after any response;
 * unlike the refresh listener, this one leaves the loading flag unchanged.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class ExpertListResponseListener extends ApiResponseListener
{
    final FragmentExpertSubscibe fragment;

    ExpertListResponseListener(FragmentExpertSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean isSuccess(Object response)
    {
        if (super.isSuccess(response))
        {
            ResultVO resultVO = ((OutputVO)response).getBody();
            this.fragment.pageData = ((PageVO)resultVO.getResult());
            // A non-empty list is shown. A missing or empty one shows the empty state with
            // false, whereas the error listener passes true.
            if ((this.fragment.pageData != null) && (this.fragment.pageData.getList() != null) && (this.fragment.pageData.getList().size() > 0))
                this.fragment.showExpertList();
            else
                this.fragment.showEmptyState(false);
        }
        // This runs outside the success branch so that a refused response also finishes the
        // pull-down.
        this.fragment.pullToRefreshView.onHeaderRefreshComplete();
        return super.isSuccess(response);
    }
}
