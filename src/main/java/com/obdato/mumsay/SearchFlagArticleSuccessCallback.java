/*
 * Handles a successful article search response. It stores the returned page on the activity, then
 * shows either the articles or the empty view, and ends by clearing loading and completing the
 * pull-to-refresh. The page is assigned before the branch, so an empty result also replaces the
 * previous page.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class SearchFlagArticleSuccessCallback extends ApiResponseListener
{
    final SearchFlagArticleListActivity activity;

    SearchFlagArticleSuccessCallback(SearchFlagArticleListActivity paramSearchFlagArticleListActivity)
    {
        activity = paramSearchFlagArticleListActivity;
    }

    public final boolean isSuccess(Object paramObject)
    {
        if (super.isSuccess(paramObject))
        {
            ResultVO localResultVO = ((OutputVO)paramObject).getBody();
            activity.page = ((PageVO)localResultVO.getResult());
            // A null page, a null list and an empty list all count as no results and call
            // showEmptyView with false.
            if ((activity.page == null) || (activity.page.getList() == null) || (activity.page.getList().size() <= 0))
                SearchFlagArticleListActivity.showEmptyView(activity, false);
            else
                SearchFlagArticleListActivity.showArticles(activity);
        }
        // These two steps run even when the base success check fails, so the refresh header is
        // completed whenever a response reaches here.
        SearchFlagArticleListActivity.clearLoading(activity);
        activity.pullToRefreshView.onHeaderRefreshComplete();
        return super.isSuccess(paramObject);
    }
}
