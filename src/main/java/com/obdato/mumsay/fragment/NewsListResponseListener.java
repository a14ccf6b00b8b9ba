package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * Receives a page of subscribed news.
 */
final class NewsListResponseListener extends ApiResponseListener
{
    final FragmentSubscibe fragment;

    NewsListResponseListener(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean isSuccess(Object response)
    {
        if (super.isSuccess(response))
        {
            ResultVO resultVO = ((OutputVO)response).getBody();
            // newsPage is replaced by each response and becomes null if the body carries no
            // result.
            this.fragment.newsPage = ((PageVO)resultVO.getResult());
            FragmentSubscibe.access$1600(this.fragment);
            this.fragment.refreshView.onHeaderRefreshComplete();
            this.fragment.emptyRefreshView.onHeaderRefreshComplete();
            // A non-empty page goes to access$2000. An empty one starts the recommended-persons
            // load only while expertPage is still null, so it is not reloaded once set.
            if ((this.fragment.newsPage != null) && (this.fragment.newsPage.getList() != null) && (this.fragment.newsPage.getList().size() > 0))
            {
                FragmentSubscibe.access$2000(this.fragment);
            }
            else if (this.fragment.expertPage == null)
            {
                FragmentSubscibe.access$2200(this.fragment);
                this.fragment.loadRecommendPersons();
            }
        }
        return super.isSuccess(response);
    }
}
