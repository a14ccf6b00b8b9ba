/*
 * Handles a refresh of the expert list. A successful response replaces pageData and shows the
 * list, or the no-subscription state when the list has no items. After any response it clears the
 * loading flag and ends the header refresh.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class ExpertListRefreshResponseListener extends ApiResponseListener
{
    final FragmentExpertSubscibe fragment;

    ExpertListRefreshResponseListener(FragmentExpertSubscibe fragment)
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
            // Unlike ExpertListResponseListener, an empty result shows the no-subscription state
            // rather than the empty state.
            if ((this.fragment.pageData != null) && (this.fragment.pageData.getList() != null) && (this.fragment.pageData.getList().size() > 0))
                this.fragment.showExpertList();
            else
                this.fragment.showNoSubscriptionState();
        }
        // The flag is cleared even after a refused response, so a later load is not blocked.
        this.fragment.loading = false;
        this.fragment.pullToRefreshView.onHeaderRefreshComplete();
        return super.isSuccess(response);
    }
}
