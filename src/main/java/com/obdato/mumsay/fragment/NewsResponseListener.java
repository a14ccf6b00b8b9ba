/*
 * Success callback for the news request. When the base check accepts the response, the parsed page
 * is stored in newsPage. A null page, a null list or an empty list shows the no-result state;
 * otherwise the list is rendered.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class NewsResponseListener extends ApiResponseListener {
    final FragmentPageNews fragment;

    NewsResponseListener(FragmentPageNews fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            ResultVO<PageVO<NewsVO>> result = ((OutputVO) response).getBody();
            this.fragment.newsPage = (PageVO) result.getResult();
            if (this.fragment.newsPage == null || this.fragment.newsPage.getList() == null || this.fragment.newsPage.getList().size() <= 0) {
                this.fragment.showEmptyState(false);
            } else {
                this.fragment.showNewsList();
            }
        }
        // Cleared even when the base check rejects the response, so a failed response does not
        // block later loads or leave the pull-down spinning.
        this.fragment.loading = false;
        this.fragment.refreshView.onHeaderRefreshComplete();
        return super.isSuccess(response);
    }
}
