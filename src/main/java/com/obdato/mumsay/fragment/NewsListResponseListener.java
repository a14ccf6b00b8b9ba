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
            this.fragment.loading = false;
            this.fragment.refreshView.onHeaderRefreshComplete();
            this.fragment.emptyRefreshView.onHeaderRefreshComplete();
            // A non-empty page is shown. An empty one starts the recommended-persons
            // load only while expertPage is still null, so it is not reloaded once set.
            if ((this.fragment.newsPage != null) && (this.fragment.newsPage.getList() != null) && (this.fragment.newsPage.getList().size() > 0))
            {
                this.fragment.showNewsList();
            }
            else if (this.fragment.expertPage == null)
            {
                this.fragment.recommendPageNo = 1;
                this.fragment.loadRecommendPersons();
            }
        }
        else
        {
            // A refused answer also ends the load, so paging and pull-down work again.
            this.fragment.loading = false;
            this.fragment.refreshView.onHeaderRefreshComplete();
            this.fragment.emptyRefreshView.onHeaderRefreshComplete();
        }
        return super.isSuccess(response);
    }
}
