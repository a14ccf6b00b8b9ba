package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * Receives a refreshed page of experts.
 */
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
            // Unlike ExpertListResponseListener, an empty result calls access$1800 rather than
            // access$1300.
            if ((this.fragment.pageData != null) && (this.fragment.pageData.getList() != null) && (this.fragment.pageData.getList().size() > 0))
                FragmentExpertSubscibe.access$1600(this.fragment);
            else
                FragmentExpertSubscibe.access$1800(this.fragment);
        }
        // Runs after every response, successful or not, before the header is completed.
        FragmentExpertSubscibe.access$1900(this.fragment);
        this.fragment.pullToRefreshView.onHeaderRefreshComplete();
        return super.isSuccess(response);
    }
}
